/*
 * Gives the base QR fragment its layout, the image view it draws the code into, and a page type.
 * It also wires up the back button and title. When the base class calls goFileSendActivity, the
 * hosting activity closes with RESULT_OK.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.valtaza.file.transfer.base.BaseSendShowQrFragment1;

import flc.ast.databinding.FragmentGetQrBinding;

import jpkj.mhqp.xgts.R;

import stark.common.basic.device.DeviceInfoUtil;

public class GetQrFragment extends BaseSendShowQrFragment1<FragmentGetQrBinding> {
    @NonNull
    @Override
    public ImageView getShowQrCodeView() {
        return mDataBinding.qrImageView;
    }

    @Override
    public void initData() {
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Joins the localized label and the device name with a space.
        mDataBinding.titleView.setText(getString(R.string.my_device_text)+" "+ DeviceInfoUtil.getDeviceDevice());
    }

    @Override
    public void goFileSendActivity() {
        Intent intent = new Intent();
        // The empty intent carries only the OK result back to whichever caller started this
        // activity for a result.
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_get_qr;
    }
}
