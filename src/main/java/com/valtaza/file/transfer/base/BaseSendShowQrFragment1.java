/*
 * Ties the send server's lifetime to the fragment. initView starts the server and encodes the
 * device's Wi-Fi IPv4 address into a QR image, and onDestroy stops the server. Subclasses supply
 * the ImageView that shows the code and the navigation that runs when the server invokes its
 * callback.
 */
package com.valtaza.file.transfer.base;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.king.zxing.util.CodeUtils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import stark.common.basic.base.BaseNoModelFragment;

/** Starts the send server and shows this phone's Wi-Fi address as a QR code for the receiver to scan. */
public abstract class BaseSendShowQrFragment1<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    @NonNull
    public abstract ImageView getShowQrCodeView();

    public abstract void goFileSendActivity();

    @Override
    public void initView() {
        // The server is started before the QR code is drawn, and its callback is this fragment's
        // goFileSendActivity.
        TransferableSendManager.getInstance().startServer(this::goFileSendActivity);
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        getShowQrCodeView().setImageBitmap(CodeUtils.createQRCode(ip, SizeUtils.dp2px(240)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransferableSendManager.getInstance().stopServer();
    }
}
