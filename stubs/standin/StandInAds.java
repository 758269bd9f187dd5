package standin;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Shared by the ad SDK stand-ins in stubs/ (no SDK class): no ad server is called. A load is
 * answered on the main looper and fills when the device has an active network; a shown ad is a
 * plain dialog.
 */
public final class StandInAds {

    public static void answerLoad(Context context, Runnable filled, Runnable failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? filled : failed);
    }

    public static void showDialog(Context context, Runnable displayed, final Runnable closed) {
        new AlertDialog.Builder(context)
                .setMessage("Advertisement")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> closed.run())
                .show();
        displayed.run();
    }
}
