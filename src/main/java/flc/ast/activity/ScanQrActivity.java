/*
 * Hosts the receive-side QR scanner from its base class with this app's layout and a back button.
 * When a scan yields a server IP, the IP goes back to the caller as the SERVER_IP extra with
 * RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

import jpkj.mhqp.xgts.R;

public class ScanQrActivity extends BaseReceiveScanQrActivity1 {
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.ivScanQrBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Returns the scanned server IP to the caller and closes the scanner.
     */
    @Override
    public void goFileReceiveActivity(String ip) {
        Intent intent = new Intent();
        intent.putExtra("SERVER_IP", ip);
        setResult(RESULT_OK, intent);
        finish();
    }
}
