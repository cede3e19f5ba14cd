/*
 * Initializes the shared AgingSdk session: gets a native handle from its context, then builds a
 * HairNet from the "netD" asset.
 */
package app.hair.rec;

import com.bf.commonlib.util.File.BfFileUtil;
import com.hairsdk.hairrec.NativeFaceApi;

public class AgingSdkHolder {
	/**
	 * 初始化
	 */
	public static boolean initialize() {
		if(session == null)
			throw new IllegalArgumentException("please init()");
		if (session.context.get() == null)
			return false;
		try {
			// The handle is stored before it is checked, so a failed value of 0 or -1 stays in
			// session.handle.
			long hd = NativeFaceApi.init(session.context.get());
			session.handle = hd;
			if(hd == 0 || hd == -1) {
				return false;
			}
			byte[] netD = BfFileUtil.INSTANCE.readBytesFromAsset("netD", "");
			session.model = new HairNet(BaseHairModel.ModelType.HAIR, BaseHairModel.Device.CPU, 2/*线程数*/, netD);
			return true;
		}
		catch (Error e) {
		}
		catch (Exception e) {
		}
		return false;
	}

	public static AgingSdk session;
}
