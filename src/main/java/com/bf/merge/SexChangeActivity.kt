/*
 * Shows the user's photo as if it were the opposite gender. The photo is loaded from the intent's
 * Uri, and a remote service is asked for its gender. The opposite-gender template is then merged
 * with the photo, and the original and the result are shown side by side. The result stays behind
 * an unlock overlay, and save and share do nothing, until a reward ad finishes, the unlocked extra
 * was passed, or SdkUtil.isCheckOpen or VIP status holds. Failures show a toast and a retry layout
 * that reruns initData. The running request is disposed in onDestroy.
 */
package com.bf.merge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bf.BaseFuncActivity
import com.bf.age.AgeForecastBean
import com.bf.age.isMale
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.postOnUiThread
import com.bf.ext.toBitmap
import com.bf.net.ApiRetrofit
import com.bf.statistics.StatisticsFunc
import com.bf.utils.ImageUtil
import com.bf.utils.KtUtils
import com.bf.utils.SdkUtil
import com.bf.utils.toastInCenter
import com.bf.view.SmartImageView
import com.bf.view.UnlockBtnView
import com.bf.vip.VIPMgr
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.ad.XMAdLoader
import com.camera.funfun.R

import io.reactivex.disposables.Disposable
import java.net.UnknownHostException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SexChangeActivity : BaseFuncActivity() {
    companion object {
        private const val EXTRA_UNLOCKED = "extra_unlocked"
        fun start(c: Context, uri: Uri, unlocked: Boolean = false) {
            val intent = Intent(c, SexChangeActivity::class.java)
            intent.putExtra(EXTRA_URI, uri)
            intent.putExtra(EXTRA_UNLOCKED, unlocked)
            c.startActivity(intent)
        }

        private const val EXTRA_URI = "extra_uri"
    }

    private var ageForecastBean: AgeForecastBean? = null
    private var unlocked = false
    /** The running gender and merge request, disposed when the screen is destroyed. */
    private var mRequest: Disposable? = null

    @SuppressLint("CheckResult")
    private fun initData() {
        showLoading()
        // Each call, including a retry, resets unlocked to the extra's value.
        unlocked = intent.getBooleanExtra(EXTRA_UNLOCKED, false)
        // Throws if the Uri extra is missing, because the cast does not accept null.
        val uri = intent.getParcelableExtra(EXTRA_URI) as Uri
        // Written on the io thread in the first step, then read by the later step and by the
        // main-thread handlers.
        var originBm : Bitmap? = null
        // The emitted value is unused; it only starts the steps on the io scheduler.
        mRequest = Observable.just(1)
            .flatMap(Function {
                originBm = ImageUtil.loadImageFromUri(this, uri)
                // Shows the original photo right away while the requests run. It is posted to the
                // UI thread because this step runs on io.
                postOnUiThread {
                    findViewById<SmartImageView>(com.galvovia.camera.R.id.iv_result)
                        .setSource(originBm, dp2px(6f), Color.WHITE)
                }
                val params = FaceApiUtil.generateFaceListParams(KtUtils.bitmapToBase64(originBm!!), "gender")
                ApiRetrofit.get().ageForecast(params)
            })
            .flatMap(Function {
                // Kept so the success handler can choose the layout by the detected gender.
                ageForecastBean = it
                // The template is of the opposite gender
                val templateUrl = if (it.isMale()) com.bf.net.NetHost.at("https://assets.example/sex_change_template_female.png")
                    else com.bf.net.NetHost.at("https://assets.example/sex_change_template_male.png")
                // Blocking Glide load, which is allowed only because this step runs on
                // Schedulers.io().
                val templateBitmap = Glide.with(this).asBitmap().load(templateUrl)
                    .into(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    ).get()
                // The template goes first and the photo second, the same order MergeFaceViewModel
                // uses.
                val params = FaceApiUtil.generateMergeFaceParams(
                    KtUtils.bitmapToBase64(templateBitmap),
                    KtUtils.bitmapToBase64(originBm!!),
                )
                ApiRetrofit.get().mergeFace(params)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val result = it.result
                val bitmap = KtUtils.base64ToBitmap(result)
                // The two branches swap the frame colours and the gender icons between the result
                // and the original, and pick the matching description text.
                if (ageForecastBean!!.isMale()) {
                    findViewById<SmartImageView>(com.galvovia.camera.R.id.iv_result)
                        .setSource(bitmap, dp2px(6f), Color.parseColor("#FD961A"))
                    findViewById<SmartImageView>(com.galvovia.camera.R.id.iv_yourself)
                        .setSource(originBm, dp2px(4f), Color.parseColor("#3DA4FF"))
                    findViewById<ImageView>(com.galvovia.camera.R.id.iv_result_gender)
                        .setImageResource(R.drawable.icon_female)
                    findViewById<ImageView>(com.galvovia.camera.R.id.iv_yourself_gender)
                        .setImageResource(R.drawable.bf_father_sign)
                    findViewById<TextView>(com.galvovia.camera.R.id.tv_desc).setText(R.string.if_is_girl)
                } else {
                    findViewById<SmartImageView>(com.galvovia.camera.R.id.iv_result)
                        .setSource(bitmap, dp2px(6f), Color.parseColor("#3DA4FF"))
                    findViewById<SmartImageView>(com.galvovia.camera.R.id.iv_yourself)
                        .setSource(originBm, dp2px(4f), Color.parseColor("#FD961A"))
                    findViewById<ImageView>(com.galvovia.camera.R.id.iv_result_gender)
                        .setImageResource(R.drawable.bf_father_sign)
                    findViewById<ImageView>(com.galvovia.camera.R.id.iv_yourself_gender)
                        .setImageResource(R.drawable.icon_female)
                    findViewById<TextView>(com.galvovia.camera.R.id.tv_desc).setText(R.string.if_is_boy)
                }
                // Re-evaluates the overlay and buttons now that a result is showing.
                updateViewState()
                stopLoading()
                // Hides the retry layout in case an earlier failure showed it.
                findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_func_retry).visibility = View.GONE
            }, Consumer {
                stopLoading()
                // An unknown host gets the network toast; any other failure gets the face API
                // toast.
                if (it is UnknownHostException) toastInCenter(
                    this,
                    resources.getString(R.string.network_error_toast)
                ) else toastInCenter(this, resources.getString(R.string.face_api_error))
                findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_func_retry).visibility = View.VISIBLE
            })
    }

    private fun initView() {
        // A click logs a statistics event, then loads a reward ad. Finishing the ad sets unlocked
        // and refreshes the view.
        findViewById<UnlockBtnView>(com.galvovia.camera.R.id.btn_unlock)
            .setOnClickListener {
                StatisticsFunc.statisticCamera(
                    "立即解锁结果",
                    getTitleString(),
                    "",
                    ""
                )
                val positionAd = "2034"
                XMAdLoader.load(this, positionAd, object:CommonAdListener(this,
                    positionAd
                ) {
                    override fun onRewardFinish() {
                        unlocked = true
                        updateViewState()
                    }
                })
            }
        findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_func_retry)
            .setOnClickListener {
                // A retry reruns the whole chain: photo load, gender request, template download
                // and merge.
                initData()
            }
        // The buttons start disabled; only updateViewState turns them on.
        setBtnState(false)
    }

    private fun isUnlockState(): Boolean {
        // Any one of the three conditions is enough to unlock.
        return unlocked || SdkUtil.isCheckOpen() || VIPMgr.isVip()
    }

    internal fun updateViewState() {
        findViewById<FrameLayout>(com.galvovia.camera.R.id.layout_unlock_young).let {
            it.visibility = if (isUnlockState()) View.GONE else View.VISIBLE
        }
        // Only enables the buttons and never disables them again.
        if (isUnlockState()) setBtnState(true)
    }

    override fun getTitleString() = resources.getString(R.string.bfChangeGender)


    override fun onSaveClick() {
        if (isUnlockState()) {
            // Renders the content layout into a bitmap. A null bitmap saves nothing.
            var bitmap = findViewById<FrameLayout>(com.galvovia.camera.R.id.content_view).toBitmap()
            if (bitmap != null) {
                save(bitmap)
                putSavedItem("1")
            }
        }
    }

    override fun onShareClick() {
        if (isUnlockState()) {
            var bitmap = findViewById<FrameLayout>(com.galvovia.camera.R.id.content_view).toBitmap()
            if (bitmap != null) {
                share(bitmap)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before initData so the retry listener and the disabled buttons are in
        // place before any request can fail.
        noTemplate()
        initView()
        setCurItem("1")
        initData()
    }

    override fun onDestroy() {
        // Disposing stops the pending callbacks from touching views after the activity is
        // destroyed.
        mRequest?.dispose()
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.activity_sex_change
}
