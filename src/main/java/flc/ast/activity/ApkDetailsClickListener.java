package flc.ast.activity;

import android.view.View;

public final class ApkDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ApkDetailsActivity activity;
    public final String path;

    public ApkDetailsClickListener(ApkDetailsActivity apkDetailsActivity, String str, int mode) {
        this.mode = mode;
        this.activity = apkDetailsActivity;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                ApkDetailsActivity.onFirstActionClick(this.activity, this.path, view);
                break;
            case 1:
                ApkDetailsActivity.onSecondActionClick(this.activity, this.path, view);
                break;
            default:
                ApkDetailsActivity.onOtherActionClick(this.activity, this.path, view);
                break;
        }
    }
}
