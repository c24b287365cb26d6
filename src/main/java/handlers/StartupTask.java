/*
 * Runs one of two background jobs chosen by the constructor: mode 0 opens the camera for
 * CameraColorPickerActivity, and mode 1 prepares stored data before SplashScreenActivity hands
 * over to MainActivity. Each AsyncTask callback switches on the mode and calls the matching
 * helper, which keeps the pre-execute, background, post-execute and cancel steps paired for each
 * job. The payload field carries data between steps. In mode 1 it holds the Context for the
 * repository and preferences. In mode 0, doInBackground stores the preview layout parameters that
 * onPostExecute later uses to add the preview view.
 */
package handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.braretix.paintrack.activities.CameraColorPickerActivity;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.SplashScreenActivity;
import com.braretix.paintrack.data.PaintRepository;

import preview.PreviewOverlay;

import java.util.Calendar;
import java.util.List;

public final class StartupTask extends AsyncTask {
    /**
     * 0 for the camera job and 1 for the splash job; only the constructors assign it.
     */
    public int mode;
    public final Activity activity;
    /**
     * Holds a Context in mode 1. In mode 0 it starts null and becomes the computed
     * FrameLayout.LayoutParams once a camera opens.
     */
    public Object payload;

    public StartupTask(SplashScreenActivity splashActivity, SplashScreenActivity context) {
        this(splashActivity, context, 0);
    }

    public StartupTask(CameraColorPickerActivity cameracolorpickeractivity, int i) {
        this(cameracolorpickeractivity);
    }

    /**
     * Mode 0 returns the opened Camera or null; mode 1 always returns Boolean.TRUE.
     */
    @Override
    public final Object doInBackground(Object[] aobj) {
        switch (this.mode) {
            case 0:
                return openCamera(aobj);
            default:
                return acknowledgeManufacturers((String[]) aobj);
        }
    }

    @Override
    public final void onCancelled(Object obj) {
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute. Mode 0 therefore
        // releases here a camera that the background step may already have opened.
        switch (this.mode) {
            case 0:
                releaseCamera((Camera) obj);
                return;
            default:
                super.onCancelled(obj);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                onCameraReady((Camera) obj);
                return;
            default:
                launchMain((Boolean) obj);
        }
    }

    @Override
    public final void onPreExecute() {
        // Mode 1 reads the installed database version on the UI thread, before doInBackground
        // opens the database for writing.
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                resetOutdatedPreferences();
        }
    }

    public StartupTask(CameraColorPickerActivity cameracolorpickeractivity) {
        mode = 0;
        activity = cameracolorpickeractivity;
    }

    public StartupTask(SplashScreenActivity splashActivity, SplashScreenActivity context, int i) {
        mode = 1;
        activity = splashActivity;
        payload = context;
    }

    /**
     * Opens camera 0, picks a preview size, sets the display orientation and sizes the preview
     * view. It returns null when opening fails.
     */
    private Object openCamera(Object[] avoid) {
        Camera camera;
        try {
            camera = Camera.open(0);
        } catch (Exception e) {
            // Any failure to open leaves camera null, and the activity is then finished.
            Log.e("CameraColorPickerActivity", e.getMessage());
            camera = null;
        }
        if (camera == null) {
            ((CameraColorPickerActivity) activity).finish();
        } else {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
            CameraColorPickerActivity cameracolorpickeractivity = (CameraColorPickerActivity) activity;
            int targetWidth = cameracolorpickeractivity.previewContainer.getWidth();
            int targetHeight = cameracolorpickeractivity.previewContainer.getHeight();
            // In portrait the container dimensions are swapped before comparing: a 1080x1920
            // container becomes 1920x1080, giving a target ratio of about 1.78.
            if (cameracolorpickeractivity.portrait) {
                // swap width and height
                int sum = targetHeight + targetWidth;
                targetWidth = sum - targetWidth;
                targetHeight = sum - targetWidth;
            }
            double targetRatio = (double) targetWidth / targetHeight;
            double tmp = 0.0D;
            Camera.Size best = null;
            // largest preview size close to the container's aspect ratio
            for (Camera.Size size : supportedPreviewSizes) {
                int prevW = size.width;
                int prevH = size.height;
                double area = prevW * prevH;
                double ratio = (double) prevW / prevH;
                // With a target of 1.78, a 1920x1080 size (1.78) qualifies and 1280x960 (1.33, off
                // by 0.45) does not. Among the sizes that qualify, the largest area wins.
                if (Math.abs(ratio - targetRatio) < 0.15D && area > tmp) {
                    tmp = area;
                    best = size;
                }
            }
            if (best == null) {
                // fall back to the largest preview size
                double tmp1 = 0.0D;
                for (Camera.Size size : supportedPreviewSizes) {
                    double tmp2 = size.width * size.height;
                    if (tmp2 > tmp1) {
                        best = size;
                        tmp1 = tmp2;
                    }
                }
            }
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
            final int CAM_ID = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(CAM_ID, cameraInfo);
            int k = ((WindowManager) cameracolorpickeractivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // Maps the display rotation constants 0 to 3 to degrees; an unknown value counts as 0.
            switch (k) {
                default:
                    k = 0;
                    break;
                case 0:
                    k = 0;
                    break;
                case 1:
                    k = 90;
                    break;
                case 2:
                    k = 180;
                    break;
                case 3:
                    k = 270;
                    break;
            }
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For a front-facing camera, sensor orientation 270 at rotation 0 gives (360 -
                // 270) % 360 = 90.
                camera.setDisplayOrientation((360 - ((cameraInfo.orientation + k) % 360)) % 360);
            } else {
                // For a back-facing camera, sensor orientation 90 at rotation 90 gives (360 + 90 -
                // 90) % 360 = 0.
                camera.setDisplayOrientation(((360 + cameraInfo.orientation) - k) % 360);
            }
            int w = cameracolorpickeractivity.previewContainer.getWidth();
            int h = cameracolorpickeractivity.previewContainer.getHeight();
            double vR;
            // vR is the chosen preview's width-to-height ratio as displayed, flipped in portrait.
            if (cameracolorpickeractivity.portrait) {
                vR = (double) best.height / best.width;
            } else {
                vR = (double) best.width / best.height;
            }
            double containerRatio = (double) w / h;
            int xy[] = new int[2];
            // Scales the view to cover the container while keeping vR. A 1080x1800 container (0.6)
            // with vR 0.5625 gives 1080x1920, so the extra height overflows; a narrower container
            // fixes the height and widens the view instead.
            if (containerRatio > vR) {
                xy[0] = w;
                xy[1] = (int) (w / vR);
            } else {
                xy[1] = h;
                xy[0] = (int) (h * vR);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(xy[0], xy[1]);
            payload = lp;
            // Gravity 17 is Gravity.CENTER, so any overflow is split evenly on both sides.
            lp.gravity = 17;
        }
        return camera;
    }

    private Object acknowledgeManufacturers(String[] astring) {
        Object obj;
        PaintRepository repository = PaintRepository.getInstance((Context) payload);
        repository.getWritableDatabase();
        SQLiteDatabase sqlitedatabase = repository.getWritableDatabase();
        // acknowledge all selections when none of the manufacturers has been acknowledged yet
        long l = DatabaseUtils.queryNumEntries(sqlitedatabase, "manufacturer_info");
        // Example: with 12 manufacturer_info rows and 12 selection rows not yet acknowledged, all
        // rows are set to 1; if only 11 are unacknowledged, nothing changes.
        if (l == DatabaseUtils.longForQuery(sqlitedatabase, "SELECT COUNT(*) FROM user_manufacturer_selection WHERE acknowledged IS NULL OR acknowledged != 1", null))
            sqlitedatabase.execSQL("UPDATE user_manufacturer_selection SET acknowledged = 1");
        obj = Boolean.TRUE;
        return obj;
    }

    private void releaseCamera(Camera camera) {
        // The result can be null when opening failed, hence the null check before release.
        super.onCancelled(camera);
        if (camera != null)
            camera.release();
    }

    private void onCameraReady(Camera camera) {
        super.onPostExecute(camera);
        // A cancelled task leaves the activity untouched, and releasing the camera falls to
        // onCancelled.
        if (!isCancelled()) {
            ((CameraColorPickerActivity) activity).camera = camera;
            if (camera == null) {
                ((CameraColorPickerActivity) activity).finish();
            } else {
                CameraColorPickerActivity cameracolorpickeractivity = ((CameraColorPickerActivity) activity);
                Camera activeCamera = cameracolorpickeractivity.camera;

                PreviewOverlay p = new PreviewOverlay(cameracolorpickeractivity);
                p.camera = activeCamera;
                Camera.Parameters params = p.camera.getParameters();
                params.getPreviewFormat();
                List<String> focusModes = params.getSupportedFocusModes();
                // Continuous video focus is applied only when the camera lists it; otherwise the
                // existing focus mode stays.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    camera.setParameters(params);
                }
                // The overlay listens to its own surface texture, and the activity receives its
                // color selections and clicks.
                p.setSurfaceTextureListener(p);
                p.previewSize = p.camera.getParameters().getPreviewSize();
                p.colorComponents = new int[3];
                cameracolorpickeractivity.previewCallback = p;
                cameracolorpickeractivity.previewCallback.setOnColorSelectedListener(cameracolorpickeractivity);
                cameracolorpickeractivity.previewCallback.setOnClickListener(cameracolorpickeractivity);
                // Index 0 draws the preview beneath the container's other children, sized by the
                // parameters openCamera stored in payload.
                cameracolorpickeractivity.previewContainer.addView(cameracolorpickeractivity.previewCallback, 0, (FrameLayout.LayoutParams) payload);
            }
        }
    }

    private void launchMain(Boolean boolean1) {
        // keep the splash screen up for at least two seconds
        long l = Calendar.getInstance().getTimeInMillis() - ((SplashScreenActivity) activity).startTimeMillis;
        // Example: started 500 ms ago, the task sleeps 1500 ms; started 2500 ms ago, it does not
        // wait.
        if (l < 2000L)
            try {
                Thread.sleep(2000L - l);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        // Finishing the splash activity after starting MainActivity removes it from the back
        // stack.
        Intent intent = new Intent((SplashScreenActivity) activity, MainActivity.class);
        ((SplashScreenActivity) activity).startActivity(intent);
        ((SplashScreenActivity) activity).finish();
    }

    private void resetOutdatedPreferences() {
        PaintRepository db = PaintRepository.getInstance((Context) payload);
        int dbVersion = -1;
        boolean flag = false;
        try {
            // Opens the file read-only just to read its version. If the file is missing or
            // unreadable, the exception leaves flag false and no preference is reset.
            String dbPath = db.context.getDatabasePath("paint_info").getPath();
            SQLiteDatabase dbCheck = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            dbVersion = dbCheck.getVersion();
            dbCheck.close();
            // the installed database is not the current version
            if (66 != dbVersion) {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
        }
        if (flag) {
            // Example: version 40 resets both the store and the manufacturer preferences, 50
            // resets only the manufacturer ones, and 66 resets neither.
            if (dbVersion < 43) {
                SharedPreferences.Editor editor = ((Context) payload).getSharedPreferences("APP_STORE_PREFERENCES", Context.MODE_PRIVATE).edit();
                // Sets the selected store back to 0 and marks it as not yet picked by the user.
                editor.putInt("APP_SELECTED_STORE", 0);
                editor.putBoolean("HAS_USER_PICKED_STORE", false);
                editor.apply();
            }
            SharedPreferences.Editor editor = ((SplashScreenActivity) activity).
                    getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).edit();
            // Marks the manufacturers as changed by the user and sets the four saved positions
            // back to 0.
            editor.putBoolean("UserChangedManufacturers", true);
            editor.putInt("ComplementaryPosition", 0);
            editor.putInt("MatchPosition", 0);
            editor.putInt("AnalogousPosition", 0);
            editor.putInt("TriadsPosition", 0);
            editor.apply();
        }
    }
}
