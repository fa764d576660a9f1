/*
 * Scans barcodes continuously from the camera view and passes the first non-empty decoded text to
 * the host's callGetContentInfoAPI, ignoring every later read. onAttach keeps the host as both the
 * context and the ReplaceFragment. onCreateView inflates the layout, binds the views and starts
 * continuous decoding, while onResume and onPause resume and pause the camera view. Several
 * callbacks cast the host to HomeActivity, so the fragment assumes it is attached to one.
 */
package com.calrilin.journeyinduction.qrcodereader;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.calrilin.R;
import com.calrilin.home.HomeActivity;
import com.calrilin.interfaces.ReplaceFragment;

import java.util.List;

public class BarcodeScannerFragment extends Fragment {

    private static final String TAG = "BarcodeScannerFragment";
    private ReplaceFragment replaceFragment;
    private DecoratedBarcodeView barcodeView;
    private View mRootView;
    private FrameLayout scannerContainer;
    private Context mContext;
    /**
     * Set by the first valid scan and never reset in this class, so one fragment instance triggers
     * at most one content lookup even though decoding keeps running.
     */
    private boolean isScanResultDone;

    public static BarcodeScannerFragment getInstance() {
        return new BarcodeScannerFragment();
    }


    public void getViewIds() {
        barcodeView = mRootView.findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setStatusText("");
        scannerContainer = mRootView.findViewById(R.id.scannerContainer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast throws ClassCastException when the host does not implement ReplaceFragment, so
        // every host activity must implement it.
        replaceFragment = (ReplaceFragment) context;
        if(context instanceof HomeActivity){
            ((HomeActivity) context).hideToolbar();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.activity_barcode_scanner, container, false);
        if (mContext != null) {
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            }
        }
        // getViewIds must run before setListeners, because decodeContinuous is called on the
        // barcodeView field that getViewIds assigns.
        getViewIds();
        setListeners();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        ((HomeActivity) mContext).changeButtonSelector(R.id.ivLocation);
        ((HomeActivity) mContext).showToolbar();
        if (mContext != null) {
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).lockUnlockDrawer(false);
            }
        }
        replaceFragment = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                replaceFragment.popBackstack();
                // The home item pops the back stack through the host, yet false is returned, so
                // the event is still reported as not consumed.
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.d(TAG, "barcodeResult");
            // A null text returns early, and the check below also rejects empty strings, so only
            // non-empty text can reach the lookup.
            if (result.getText() == null) {
                return;
            }
            String scanResult = result.getText();
            if (scanResult != null && !scanResult.isEmpty()) {
                if (!isScanResultDone) {
                    Log.d(TAG, "barcodeResult valid");
                    // The flag is set before the call, so decode callbacks that arrive after this
                    // one are dropped.
                    isScanResultDone = true;
                    ((HomeActivity) mContext).callGetContentInfoAPI(scanResult, null, null, true);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume ties camera use to the fragment being in the
        // foreground.
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
        ((HomeActivity) mContext).changeButtonSelector(R.id.ivQRCode);
    }

    public void setListeners() {
        barcodeView.decodeContinuous(callback);
    }
}
