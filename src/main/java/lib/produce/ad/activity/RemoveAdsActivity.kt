/*
 * Shows a remove-ads purchase screen. It checks the app signature, shows the configured product's
 * price split into a currency prefix and a number, and offers buy and restore buttons. Neither
 * button buys directly: each sets a flag and asks the billing helper to query purchases. The
 * result arrives in onQueryFinished2, which finishes with RESULT_OK if the product is already
 * owned, else launches billing for the cheapest matching offer or builds a restore dialog. The
 * activity registers itself on the helper's listener and callback lists in onCreate and removes
 * itself in onDestroy.
 */
package lib.produce.ad.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import ui.dialog.BaseActivity
import billing.ProductBillingHelper
import billing.PurchaseCallback
import callback.PurchaseFlowListener
import com.android.billingclient.api.BillingFlowParams
import config.ProductConfig
import databinding.ActivityRemoveAdsBinding
import dialog.RestoreDialog
import java.util.Arrays
import lib.commons.utils.ToastUtils
import lib.produce.ProduceAppImpl
import listener.PurchaseListener
import listener.QueryFinishedListener
import log.Logger
import billing.BillingClient as BillingManager
import model.OfferModel
import model.PricingPhaseModel
import model.ProductModel
import purchase.PurchaseState
import signature.AppSignature
import tamper.SignatureCheck
import util.applyStatusBarPadding
import util.applyStatusBarStyle
import util.onClickDebounced
import util.screenHeight
import galdator.hd.camera.R

class RemoveAdsActivity : BaseActivity(), PurchaseListener, QueryFinishedListener {

  lateinit var binding: ActivityRemoveAdsBinding

  /**
   * Assigned near the end of onCreate; onDestroy reads it to unregister, so it stays null if
   * onCreate failed before that point.
   */
  var billingClient: ProductBillingHelper? = null

  val tag: String = RemoveAdsActivity::class.java.simpleName

  /**
   * These flags record which button started the pending purchase query. onQueryFinished2 ignores
   * any query finishing while both are false.
   */
  var subscribeClicked: Boolean = false

  var restoreClicked: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window.applyStatusBarStyle()

    binding = ActivityRemoveAdsBinding.inflate(layoutInflater)

    val rootView: View = binding.root

    setContentView(rootView)

    // Signing certificate check: compares either a random-length prefix or the whole fragment
    try {
      // The second check below does the same with a different source, offsets and expected text.
      // Any exception, including a signature shorter than the substring range, is treated as a
      // failure. The range 143 until 174 yields 31 characters.
      val signature = AppSignature.getSignature(this).substring(143, 174)
      val bytes = signature.toByteArray(Charsets.UTF_8)
      val expected = "50408130a43616c69666f726e696131".toByteArray(Charsets.UTF_8)
      if (System.currentTimeMillis() % 2 == 0L) {
        // With 31 bytes, nextInt(0, 15) gives 0 to 14, and the inclusive loop then compares the
        // first 1 to 15 bytes.
        val limit = AppSignature.random.nextInt(0, bytes.size / 2)
        var result = 0x8000000
        for (index in 0..limit) {
          if (bytes[index] != expected[index]) {
            result = 16
            break
          }
        }
        // result keeps 0x8000000 only if every compared byte matched. A mismatch sets 16, making
        // the XOR nonzero.
        if ((result xor 0x8000000) != 0) {
          AppSignature.fail()
        }
      } else if (!Arrays.equals(expected, bytes)) {
        AppSignature.fail()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      AppSignature.fail()
    }

    try {
      val signature = SignatureCheck.getSignature(this).substring(1653, 1684)
      val bytes = signature.toByteArray(Charsets.UTF_8)
      val expected = "721b0f746e6d0141d68365baad29dd5".toByteArray(Charsets.UTF_8)
      if (System.currentTimeMillis() % 2 == 0L) {
        val limit = SignatureCheck.random.nextInt(0, bytes.size / 2)
        var result = 0x8000000
        for (index in 0..limit) {
          if (bytes[index] != expected[index]) {
            result = 16
            break
          }
        }
        if ((result xor 0x8000000) != 0) {
          SignatureCheck.fail()
        }
      } else if (!Arrays.equals(expected, bytes)) {
        SignatureCheck.fail()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      SignatureCheck.fail()
    }

    binding.toolbar.applyStatusBarPadding()

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setTitle("")
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    val billing = (application as ProduceAppImpl).provideBillingHelper()
    val productId = ProductConfig.productId
    val defPrice = ProductConfig.defaultPrice
    val offerTag = ProductConfig.offerTag

    // The subscription list is searched first, so an id present in both lists resolves to the
    // subscription. The result is null when neither list has it, e.g. before product details are
    // loaded.
    val productDetailModel: ProductModel? =
      run {
        for (index in billing.subProductModelList.indices) {
          val model = billing.subProductModelList.getOrNull(index)
          if (model != null && model.id == productId) {
            return@run model
          }
        }
        for (index in billing.inAppProductModelList.indices) {
          val model = billing.inAppProductModelList.getOrNull(index)
          if (model != null && model.id == productId) {
            return@run model
          }
        }
        null
      }
    // Falls back to the configured default text when no model is found or formatPrice gives null.
    val formattedPrice: String = productDetailModel?.formatPrice(offerTag) ?: defPrice

    // Index of the first digit. For "$4.99" this is 1, giving unit "$" and price "4.99". For "4.99
    // €" it is 0, so the unit is empty and the whole text goes to the price.
    val splitBreakIndex =
      run {
        for (i in formattedPrice.indices) {
          val c: Char = formattedPrice[i]
          if (c.isDigit()) {
            return@run i
          }
        }
        -1
      }

    val priceUnit = formattedPrice.substring(startIndex = 0, endIndex = splitBreakIndex)
    val price = formattedPrice.substring(splitBreakIndex)

    Logger.log(tag, "priceWithUnit=$formattedPrice, unit=$priceUnit, price=$price", false)

    binding.tvPriceUnit.text = priceUnit
    binding.tvPrice.text = price

    // Purchases are refreshed first so that an already-owned product closes the screen instead of
    // starting a second purchase.
    binding.btnContinue.onClickDebounced {
      Logger.log(tag, "click1", false)
      subscribeClicked = true
      billing.queryPurchases()
    }

    binding.tvRestorePurchase.onClickDebounced {
      Logger.log(tag, "click2", false)
      restoreClicked = true
      billing.queryPurchases()
    }

    billingClient = billing

    // The contains check keeps a recreated screen from being registered twice. Failures are only
    // logged.
    try {
      if (!billing.listeners.contains(this)) {
        billing.listeners.add(this)
      }
    } catch (e: Throwable) {
      Logger.log(billing.tag, "iaraqpic", false)
    }
    billingClient?.let { helper ->
      try {
        if (!helper.callbacks.contains(this)) {
          helper.callbacks.add(this)
        }
      } catch (e: Throwable) {
        Logger.log(helper.tag, "iaapcb", false)
      }
    }

    binding.tvRestorePurchase.apply {
      // Assigning flags replaces every paint flag with underline alone, which is why anti-aliasing
      // is set again after it.
      paint.flags = Paint.UNDERLINE_TEXT_FLAG
      paint.isAntiAlias = true
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Removes this activity from both helper lists so they no longer hold it once destroyed. Each
    // removal is guarded on its own, so one failing does not skip the other.
    billingClient?.let { helper ->
      try {
        helper.listeners.remove(this)
      } catch (e: Throwable) {
        Logger.log(helper.tag, "iarrqpic", false)
      }
    }
    billingClient?.let { helper ->
      try {
        helper.callbacks.remove(this)
      } catch (e: Throwable) {
        Logger.log(helper.tag, "iarpc", false)
      }
    }
  }

  override fun onPause() {
    super.onPause()

    // Dismisses any failure toast when the screen leaves the foreground.
    ToastUtils.cancel()
  }

  override fun onPurchaseSuccess2() {
    Logger.info(tag, "onPurchaseSuccess()")

    setResult(RESULT_OK)
    finish()
  }

  override fun onPurchaseError2(errorCode: Int, errorMsg: String) {
    // The log texts map -15 to a cancel and -16 to an already-owned product. Only -16 shows no
    // toast.
    when (errorCode) {
      -15 -> {
        Logger.info(tag, "onPurchaseCancel()")

        showSubscribeFailedToast()
      }
      -16 -> {
        Logger.info(tag, "onPurchaseAlreadyExist()")
      }
      else -> {
        Logger.info(tag, "onPurchaseError(): errorCode=$errorCode, errorMsg=$errorMsg")

        showSubscribeFailedToast()
      }
    }
  }

  override fun onQueryFinished2() {
    Logger.info(tag, "onQueryFinished()")

    if (!subscribeClicked && !restoreClicked) return

    // Ownership is checked before looking at which button was pressed, so buy and restore both end
    // here with RESULT_OK.
    if (PurchaseState.isPurchased()) {
      subscribeClicked = false
      restoreClicked = false

      Logger.info(tag, "onPurchaseSuccess()")

      setResult(RESULT_OK)
      finish()
      return
    }

    // If both flags are set, buying wins. restoreClicked stays true and is handled on a later
    // finished query.
    if (subscribeClicked) {
      subscribeClicked = false

      billingClient?.apply {
        val productId = ProductConfig.productId
        val offerTagCfg = ProductConfig.offerTag

        val productDetailModel: ProductModel? =
          subProductModelList.firstOrNull { it.id == productId }
        if (!isSupportSubscription && productDetailModel?.productType == "subs") {
          notifyPurchaseError(-12, "iap subscribe not support!")
          return
        }

        if (productDetailModel == null) {
          notifyPurchaseError(-11,
            "sub ${subProductModelList.size} inApp ${inAppProductModelList.size}")
          return
        }

        // A null tag becomes empty, which turns off the tag filter below.
        val offerTag = offerTagCfg.orEmpty()

        val purchaseCallback = PurchaseCallback(this)

        val productDetails = productDetailModel.productDetails ?: run {
          purchaseCallback.onError(-13, "product details null!")
          return
        }

        // Pick the offer holding the cheapest pricing phase, limited to the configured tag if any
        var selectedOffer: OfferModel? = null
        var cheapestPhase: PricingPhaseModel? = null
        // With offers A having phases priced 0 and 2.99 and B having 1.99, A is chosen via its 0
        // phase. Ties keep the earlier phase because the comparison is strict.
        for (offer in productDetailModel.offers) {
          if (offerTag.isNotEmpty() && !offer.offerTags.contains(offerTag)) {
            continue
          }
          for (phase in offer.pricingPhases) {
            if (cheapestPhase == null || phase.price < cheapestPhase.price) {
              selectedOffer = offer
              cheapestPhase = phase
            }
          }
        }

        val offerToken = selectedOffer?.offerToken

        // This is null when no offer passed the tag filter or no offer has any pricing phase.
        if (offerToken == null) {
          purchaseCallback.onError(-13, "can not get offer tag!")
          return
        }

        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
          .setProductDetails(productDetails)
          .setOfferToken(offerToken)
          .build()

        val productDetailsParamsList = arrayListOf(productDetailsParams)

        BillingManager.getInstance().startBilling(
          this@RemoveAdsActivity,
          productDetailsParamsList,
          PurchaseFlowListener(purchaseCallback, productDetailModel)
        )
      }

      return
    }

    // Reached only when the purchase query was started by restore and found no purchase.
    restoreClicked = false

    RestoreDialog(this)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  fun showSubscribeFailedToast() {
    ToastUtils().apply {
      // The toast's y offset is 8% of screen height, e.g. 160 px on a 2000 px screen.
      setGravity(Gravity.TOP, 0, screenHeight().times(.08f).toInt())
      isLong = false
      show(View.inflate(this@RemoveAdsActivity, R.layout.toast_subscrib_failed, null))
    }
  }
}
