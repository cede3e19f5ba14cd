/*
 * Holds a weakly referenced Context, a native handle and a model for AgingSdkHolder, calling
 * NativeFaceApi.load on construction.
 */
package app.hair.rec;

import android.content.Context;

import com.hairsdk.hairrec.NativeFaceApi;

import java.lang.ref.WeakReference;

public class AgingSdk {
	public long handle;
	public HairNet model;
	public WeakReference<Context> context;

	public AgingSdk(Context ctx) {
		context = new WeakReference<>(ctx);
		NativeFaceApi.load();
	}

}
