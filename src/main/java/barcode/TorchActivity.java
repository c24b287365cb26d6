package barcode;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.braretix.paintrack.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for scanner screens; a subclass must assign scannerView before onResume, onPause or
 * onKeyDown run, since those dereference it without a null check.
 */
public abstract class TorchActivity extends AppCompatActivity {
    /**
     * The barcode scanner view shown by this activity
     */
    public CompoundBarcodeView scannerView;
    /**
     * holds the flash feature
     */
    public boolean hasFlash;
    /**
     * holds the current torch state
     */
    public boolean torchOn;
    /**
     * the options menu, kept to update the torch items
     */
    public Menu menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // if $is_torch is true we know the device has a camera flash
        boolean is_torch = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        // Cached once at creation; every torch action and menu update reads this instead of
        // querying the package manager again.
        if (is_torch) {
            hasFlash = true;
        } else {
            hasFlash = false;
        }
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scan, menu);
        return true;
    }

    // catches user press for the action bar items
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both torch items return true even without a flash, so the press is consumed and the menu
        // refreshed rather than passed to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_enable_light) {
            if (hasFlash) {
                // torchOn changes only after the torch call, so the menu follows the last
                // requested state, not a state the device never reached.
                scannerView.getBarcodeView().setTorch(true);
                torchOn = true;
            }
            updateTorchMenu();
            return true;
        }
        if (id == R.id.action_disable_light) {
            if (hasFlash) {
                scannerView.getBarcodeView().setTorch(false);
                torchOn = false;
            }
            updateTorchMenu();
            return true;
        }
        // The up button closes this screen instead of navigating to a parent, then still falls
        // through to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause () {
        super.onPause();
        // Paired with the call in onResume; the scanner is stopped whenever the screen leaves the
        // foreground.
        scannerView.getBarcodeView().pause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so updateTorchMenu can run later; until this first call the field is null
        // and updates are skipped.
        this.menu = menu;
        updateTorchMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.getBarcodeView().resume();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the scanner view first claim on key presses; the activity handles a key only when
        // the view declines it.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    // shows the torch menu item that matches the current state
    public final void updateTorchMenu() {
        // Both items are assumed to exist in menu_scan; a missing id would make findItem return
        // null here.
        if (menu != null) {
            MenuItem enabled = menu.findItem(R.id.action_enable_light);
            MenuItem disabled = menu.findItem(R.id.action_disable_light);
            // At most one torch item is visible: none without a flash, otherwise the one that
            // toggles the current state.
            if (!hasFlash) {
                // no flash
                enabled.setVisible(false);
                disabled.setVisible(false);
            } else if (torchOn) {
                // torch on, offer to turn it off
                disabled.setVisible(true);
                enabled.setVisible(false);
            } else {
                // torch off, offer to turn it on
                disabled.setVisible(false);
                enabled.setVisible(true);
            }
        }
    }
}
