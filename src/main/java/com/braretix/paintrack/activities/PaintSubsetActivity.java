/*
 * Lists the paints of one subset through a PaintSubsetFragment and changes that subset's
 * membership from the results of activities started from here. The add action launches
 * PaintPickerActivity with this subset's ID and SelectionMode 2 under request code 2; a RESULT_OK
 * reply carrying PaintID and SubsetID inserts the paint. Request code 3 deletes the paint from
 * paint_set_paints instead. A result code of 100 on either is passed up to this activity's own
 * caller, and this activity finishes.
 */
package com.braretix.paintrack.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.PaintSubsetFragment;

/**
 * Activity that shows the paints within a given paint subset
 */
public class PaintSubsetActivity extends AppCompatActivity {

    public PaintSubsetFragment subsetFragment;
    public PaintRepository database;
    /**
     * Read from the SubsetID extra, -1 when absent; sent to the picker, which echoes it back in
     * its result.
     */
    public int subsetId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.activity_paint_subset);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras nothing below runs: no repository, no fragment, and subsetId stays 0.
            return;
        }

        subsetId = extras.getInt("SubsetID", -1);

        database = PaintRepository.getInstance(this);

        subsetFragment = new PaintSubsetFragment();

        // The new instance above is added only on a first launch; after recreation the restored
        // fragment is the one shown.
        if (savedInstanceState == null) {

            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, subsetFragment);
            ft.commit();

        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode)
        {
            case 2:
                // Paint was added
                if (resultCode == RESULT_OK && data != null)
                {
                    // Add it to the list
                    long paintId = data.getLongExtra("PaintID", -1);
                    // The subset ID comes from the returned intent, shadowing the field here; -1
                    // on either value skips the insert.
                    int subsetId = data.getIntExtra("SubsetID", -1);

                    if (paintId != -1 && subsetId != -1)
                    {
                        database.insertSetPaint(paintId, subsetId, "", null);
                    }
                }
                else if (resultCode == 100 && data != null)
                {
                    // Forwarding code 100 with its data and finishing passes it one level further
                    // up the activity stack.
                    setResult(resultCode,data);
                    finish();
                }
                break;
            case 3:

                if (resultCode == RESULT_OK && data != null)
                {
                    // Remove it from the subset
                    long paintId = data.getLongExtra("PaintID", -1);
                    int subsetId = data.getIntExtra("SubsetID", -1);

                    if (paintId != -1 && subsetId != -1)
                    {
                        SQLiteDatabase writableDatabase = database.getWritableDatabase();
                        // Removes the rows linking this paint to this subset in paint_set_paints.
                        writableDatabase.execSQL("DELETE FROM paint_set_paints WHERE paint_id = " + paintId
                                + " AND paintsubset_id = " + subsetId);
                    }
                }
                else if (resultCode == 100 && data != null)
                {
                    setResult(resultCode,data);
                    finish();
                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.paint_subset, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.action_add:
                Intent intent = new Intent(this, PaintPickerActivity.class);
                intent.putExtra("SubsetID", subsetId);
                intent.putExtra("SelectionMode", 2);
                // Request code 2 routes the picker's reply to the insert branch of
                // onActivityResult.
                startActivityForResult(intent, 2);
                return true;
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        // Returns false for Up and unknown items, so only the add action reports the event as
        // consumed.
        return false;
    }
}
