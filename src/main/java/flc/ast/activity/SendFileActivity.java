/*
 * Adds a GetQrFragment to the flContainer view during initView. The activity has no data loading
 * or listeners of its own.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySendFileBinding;
import flc.ast.fragment.GetQrFragment;

import jpkj.mhqp.xgts.R;

public class SendFileActivity extends BaseAc<ActivitySendFileBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }

    @Override
    public void initView() {
        GetQrFragment getQrFragment = new GetQrFragment();
        FragmentUtils.add(getSupportFragmentManager(), getQrFragment, R.id.flContainer);
    }

    @Override
    public void initData() {

    }
}
