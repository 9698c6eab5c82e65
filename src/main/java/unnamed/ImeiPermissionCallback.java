/*
 * Turns a boolean answer from a network call into the next launch step. When the answer is true,
 * PermissionChecker still reports a need, and the device runs API level 28 (P) or lower, it stores
 * a false preference flag. It then opens PermissionGuideActivity with the IMEI tips text, a
 * one-permission list and an ImeiPermissionGuideCallback holding the controller. In the other true
 * cases it stores the flag and resumes the launch, while a false answer or a failure resumes the
 * launch without touching the preference.
 */
package unnamed;

import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.starbaba.launch.R;
import com.xmiles.tool.network.response.IResponse;
import com.xmiles.tool.utils.permission.PermissionGuideActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class ImeiPermissionCallback implements IResponse {

    public final LaunchPermissionController activityRef;

    public ImeiPermissionCallback(LaunchPermissionController activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess(Object aBoolean) {
        // Because the answer is unboxed, a null answer throws NullPointerException instead of
        // counting as false.
        if ((boolean) aBoolean) {
            LaunchPermissionController controller = this.activityRef;
            Objects.requireNonNull(controller);
            if (PermissionChecker.needsPermission(StringHelper.decode(""))) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    LaunchPrefs.putBoolean(StringHelper.decode(""), false);
                    AppCompatActivity activity = controller.activity;
                    String tips = activity.getResources().getString(R.string.imei_permission_tips);
                    ImeiPermissionGuideCallback guideCallback = new ImeiPermissionGuideCallback(controller);
                    String[] permissions = {StringHelper.decode("")};
                    PermissionGuideActivity.launch(activity, tips, guideCallback, new ArrayList<>(Arrays.asList(permissions)));
                    // Returning here skips continueLaunch below, so this method does not resume
                    // the launch; the guide callback receives the controller instead.
                    return;
                }
            }
            LaunchPrefs.putBoolean(StringHelper.decode(""), false);
            controller.continueLaunch();
        } else {
            this.activityRef.continueLaunch();
        }
    }

    @Override
    public void onFailure(String status, String message) {
        this.activityRef.continueLaunch();
    }
}
