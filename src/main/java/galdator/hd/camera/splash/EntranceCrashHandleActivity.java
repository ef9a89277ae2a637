/*
 * Shows a blocking dialog telling the user the app is corrupted and offering to install it again
 * or give feedback. onCreate picks the four dialog texts from the device language, then tries a
 * custom layout dialog, falls back to a plain AlertDialog, and finally to a Toast with only the
 * message. relaunch opens this app's store page, first through the store app and then through any
 * app that can view the address.
 */
package galdator.hd.camera.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import log.Logger;

import java.util.Locale;

import galdator.hd.camera.R;

import ui.dialog.BaseActivity;

import app.feedback.DismissHandler;

import app.ui.popup.PopupClickListener;

import app.debug.ActionClickListener;

import crash.CrashPositiveListener;
import crash.CrashNegativeListener;
import crash.CrashKeyListener;


/**
 * 异常退出页面
 */
public final class EntranceCrashHandleActivity extends BaseActivity {

    /**
     * Dialog texts, all filled in onCreate before any dialog is built; both dialog methods and the
     * Toast fallback read them.
     */
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance_crash_handle);

        // getLanguage returns only the lowercase language code, so regional variants such as pt-BR
        // share the pt case.
        String currLan = Locale.getDefault().getLanguage();
        Logger.debug("EntranceCrashHandleActivity", "currLan = " + currLan);
        // The null branch sets the same English texts as the default case, so every path leaves
        // all four fields set.
        if (currLan != null) {
            // A string switch compares with equals, so only the 19 exact codes listed match; any
            // other language, Chinese included, gets the English default.
            switch (currLan) {
                case "ar": {
                    title = "\u0646\u0635\u064a\u062d\u0647";
                    message = "\u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0627\u0644\u0641\u060c \u064a\u0631\u062c\u0649 \u0625\u0639\u0627\u062f\u0629 \u062a\u062b\u0628\u064a\u062a \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0646 Google Play.";
                    positiveText = "\u062a\u062b\u0628\u064a\u062a";
                    negativeText = "\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a";
                    break;
                }
                case "bn": {
                    title = "\u09ac\u09bf\u0983\u09a6\u09cd\u09b0\u0983";
                    message = "\u09aa\u09cd\u09b0\u09cb\u0997\u09cd\u09b0\u09be\u09ae\u099f\u09bf \u09a8\u09b7\u09cd\u099f \u09b9\u09df\u09c7 \u0997\u09c7\u099b\u09c7, \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0997\u09c1\u0997\u09b2 \u09aa\u09cd\u09b2\u09c7\u09b8\u09cd\u099f\u09cb\u09b0 \u09a5\u09c7\u0995\u09c7 \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0986\u09ac\u09be\u09b0 \u0987\u09a8\u09cd\u09b8\u099f\u09b2 \u0995\u09b0\u09c1\u09a8\u0964";
                    positiveText = "\u0987\u09a8\u09cd\u09b8\u099f\u09b2";
                    negativeText = "\u09ae\u09a4\u09be\u09ae\u09a4";
                    break;
                }
                // Each case sets the same four fields: positiveText labels the install action and
                // negativeText the feedback action, as in the English default below.
                case "de": {
                    title = "Tipp";
                    message = "Programm besch\u00e4digt, bitte installieren Sie die Anwendung von Google Play neu.";
                    positiveText = "Installieren";
                    negativeText = "Feedback";
                    break;
                }
                case "es": {
                    title = "Consejo";
                    message = "Programa da\u00f1ado, vuelva a instalar la aplicaci\u00f3n desde Google Play.";
                    positiveText = "Instalar";
                    negativeText = "Sugerir";
                    break;
                }
                case "fa": {
                    title = "\u062a\u0648\u062c\u0647";
                    message = "\u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0631\u0627\u0628 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0646\u0635\u0628 \u0645\u062c\u062f\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 Google Play.";
                    positiveText = "\u0646\u0635\u0628";
                    negativeText = "\u0628\u0627\u0632\u062e\u0648\u0631\u062f\u06cc";
                    break;
                }
                case "fr": {
                    title = "Astuce";
                    message = "Programme corrompu, s'il vous pla\u00eet r\u00e9installer l'application \u00e0 partir de Google Play.";
                    positiveText = "L'installer";
                    negativeText = "Avis";
                    break;
                }
                case "hi": {
                    title = "\u092f\u0941\u0915\u094d\u0924\u093f";
                    message = "\u092a\u094d\u0930\u094b\u0917\u094d\u0930\u093e\u092e \u0915\u0930\u092a\u094d\u091f \u0939\u0948, \u0917\u0942\u0917\u0932 \u092a\u094d\u0932\u0947 \u0938\u0947 \u0905\u0928\u0941\u092a\u094d\u0930\u092f\u094b\u0917 \u0915\u094b \u092a\u0941\u0928: \u0938\u094d\u0925\u093e\u092a\u093f\u0924 \u0915\u0930\u0947\u0902.";
                    positiveText = "\u0907\u0902\u0938\u094d\u200d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902";
                    negativeText = "\u092b\u0940\u0921\u092c\u0948\u0915";
                    break;
                }
                // Java and Android report Indonesian with the old code in rather than id, so this
                // is the case Indonesian devices reach.
                case "in": {
                    title = "Saran";
                    message = "Program rusak, silahkan menginstal ulang aplikasi dari Google Play.";
                    positiveText = "Pasang";
                    negativeText = "Masukan";
                    break;
                }
                // The German and Italian cases keep the English word Feedback for the negative
                // button.
                case "it": {
                    title = "Consiglio";
                    message = "Programma corrotto, reinstallare l'app da Google Play.";
                    positiveText = "Installa";
                    negativeText = "Feedback";
                    break;
                }
                case "ja": {
                    title = "\u30d2\u30f3\u30c8";
                    message = "\u30d7\u30ed\u30b0\u30e9\u30e0\u304c\u7834\u640d\u3057\u3066\u3044\u307e\u3059\u3001Google Play\u304b\u3089\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u518d\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
                    positiveText = "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb";
                    negativeText = "\u30d5\u30a3\u30fc\u30c9\u30d0\u30c3\u30af";
                    break;
                }
                case "ko": {
                    title = "\ub3c4\uc6c0\ub9d0";
                    message = "\ud504\ub85c\uadf8\ub7a8 \uc190\uc0c1\ub428, \uad6c\uae00 \ud50c\ub808\uc774\uc5d0\uc11c \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc744 \ub2e4\uc2dc \uc124\uce58\ud558\uc2ed\uc2dc\uc624.";
                    positiveText = "\uc124\uce58";
                    negativeText = "\uc758\uacac";
                    break;
                }
                // Malay shares the positive label Pasang with the Indonesian case.
                case "ms": {
                    title = "Tip";
                    message = "Program rosak, sila memasang semula aplikasi dari Google Play.";
                    positiveText = "Pasang";
                    negativeText = "Maklum balas";
                    break;
                }
                case "pt": {
                    title = "Dica";
                    message = "Programa corrompido, reinstale o aplicativo do Google Play.";
                    positiveText = "Instalar";
                    negativeText = "Opini\u00e3o";
                    break;
                }
                case "ru": {
                    title = "\u0421\u043e\u0432\u0435\u0442\u044b";
                    message = "\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0430 \u0438\u0441\u043f\u043e\u0440\u0447\u0435\u043d\u0430, \u043f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u0435\u0440\u0435\u0443\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0438\u0437 Google Play.";
                    positiveText = "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c";
                    negativeText = "\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u0441\u0432\u044f\u0437\u044c";
                    break;
                }
                case "th": {
                    title = "\u0e04\u0e33\u0e41\u0e19\u0e30\u0e19";
                    message = "\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21\u0e40\u0e2a\u0e35\u0e22\u0e2b\u0e32\u0e22 \u0e42\u0e1b\u0e23\u0e14\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21\u0e08\u0e32\u0e01 Google Play";
                    positiveText = "\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07";
                    negativeText = "\u0e04\u0e33\u0e15\u0e34\u0e0a\u0e21";
                    break;
                }
                case "tr": {
                    title = "\u0130pucu";
                    message = "Program bozuk, l\u00fctfen Google Play'den uygulamay\u0131 tekrar y\u00fckleyin.";
                    positiveText = "Y\u00fckle";
                    negativeText = "Geri bildirim";
                    break;
                }
                case "uk": {
                    title = "\u041f\u043e\u0440\u0430\u0434\u0430";
                    message = "\u041f\u0440\u043e\u0433\u0440\u0430\u043c\u0443 \u043f\u043e\u0448\u043a\u043e\u0434\u0436\u0435\u043d\u043e, \u0431\u0443\u0434\u044c \u043b\u0430\u0441\u043a\u0430, \u043f\u0435\u0440\u0435\u0432\u0441\u0442\u0430\u043d\u043e\u0432\u0456\u0442\u044c \u0434\u043e\u0434\u0430\u0442\u043e\u043a \u0437 Google Play.";
                    positiveText = "\u0412\u0441\u0442\u0430\u043d\u043e\u0432\u0456\u0442\u044c";
                    negativeText = "\u0412\u0456\u0434\u0433\u0443\u043a";
                    break;
                }
                case "ur": {
                    title = "\u0679\u067e";
                    message = "\u067e\u0631\u0648\u06af\u0631\u0627\u0645 \u0645\u06cc\u06ba \u062e\u0631\u0627\u0628\u06cc \u0622 \u06af\u0626\u06cc\u060c \u0628\u0631\u0627\u06c1 \u06a9\u0631\u0645 \u06af\u0648\u06af\u0644 \u067e\u0644\u06d2 \u0633\u06d2 \u0627\u06cc\u067e \u06a9\u0648 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\u06d4";
                    positiveText = "\u0646\u0635\u0628";
                    negativeText = "\u0641\u06cc\u0688 \u0628\u06cc\u06a9";
                    break;
                }
                case "vi": {
                    title = "L\u1eddi khuy\u00ean";
                    message = "Ch\u01b0\u01a1ng tr\u00ecnh b\u1ecb h\u1ecfng, xin vui l\u00f2ng c\u00e0i \u0111\u1eb7t l\u1ea1i c\u00e1c \u1ee9ng d\u1ee5ng t\u1eeb Google Play.";
                    positiveText = "C\u00e0i \u0111\u1eb7t";
                    negativeText = "Ph\u1ea3n h\u1ed3i";
                    break;
                }
                // Languages without a case, including an empty code, end here with the English
                // texts.
                default: {
                    title = "Tip";
                    message = "Program corrupted, please reinstall the app from Google Play.";
                    positiveText = "Install";
                    negativeText = "Feedback";
                    break;
                }
            }
        } else {
            title = "Tip";
            message = "Program corrupted, please reinstall the app from Google Play.";
            positiveText = "Install";
            negativeText = "Feedback";
        }

        // Catching Throwable rather than Exception means errors as well as exceptions from
        // building the custom dialog lead to the next fallback, so the user still sees the
        // message.
        try {
            showCustomDialog();
        } catch (Throwable e10) {
            try {
                showAlertDialog();
            } catch (Throwable e10ee) {
                // Last fallback: only the message is shown, with no buttons, for the long Toast
                // duration.
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void showAlertDialog() {
        // Standard dialog using the builder's own title, message and button slots instead of a
        // custom layout.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // Not cancelable, so back presses and outside taps do not close it; key events still reach
        // CrashKeyListener.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(positiveText, new CrashPositiveListener(this));
        alertDialog.setNegativeButton(negativeText, new CrashNegativeListener(this));
        alertDialog.setOnKeyListener(new CrashKeyListener(this));
        // Both dialog variants use the same key listener and the same DismissHandler argument, so
        // closing behaves alike whichever one is shown.
        alertDialog.setOnDismissListener(new DismissHandler(this, 1));
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * The custom layout supplies its own title, message and two button views, so the click
     * listeners are attached to those views rather than through the builder's button setters.
     */
    public final void showCustomDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        // A null parent is enough because the builder places the view into the dialog's own
        // container.
        View dialogView = inflater.inflate(R.layout.dialog_error, null);
        AppCompatTextView tv_title = dialogView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        AppCompatTextView tv_message = dialogView.findViewById(R.id.tv_message);
        tv_message.setText(message);
        AppCompatTextView tv_positive = dialogView.findViewById(R.id.tv_positive);
        tv_positive.setText(positiveText);
        // Unlike showAlertDialog, the buttons here use ActionClickListener and PopupClickListener
        // rather than the Crash listeners.
        tv_positive.setOnClickListener(new ActionClickListener(this, 4));
        TextView tv_negative = dialogView.findViewById(R.id.tv_negative);
        tv_negative.setText(negativeText);
        tv_negative.setOnClickListener(new PopupClickListener(this, 2));
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new CrashKeyListener(this));
        alertDialog.setOnDismissListener(new DismissHandler(this, 1));
        alertDialog.create();
        alertDialog.show();
    }

    /**
     * Opens the store details page for the package of the given context; a failure of both
     * attempts is only printed, and the activity stays as it is.
     */
    public final void relaunch(Context context) {
        String gpurl = "https://play.google.com/store/apps/details?id=";
        gpurl += context.getPackageName();
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(gpurl));
            // Restricting the intent to the store app's package sends it straight there; if that
            // app is missing or disabled, startActivity throws and the catch retries.
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(gpurl));
                // The retry drops the package restriction so any app that can view the address may
                // open it, and it also sets an intent flag before starting.
                intent.setFlags(268435456);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
