/*
 * Shows the subsets of one paint set through a PaintSetFragment and shares the whole set as plain
 * text. The set ID comes from the SetID extra; the fragment is added under the tag SubsetsFragment
 * on first launch and looked up by that tag after recreation, so the share action can reach it.
 * onActivityResult forwards result code 100 up to this activity's caller and finishes, and for
 * request code 3 also deletes a paint from a subset.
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

import dbhelper.PaintDatabase;

import app.ui.PaintSetFragment;

/**
 * Activity that shows the subsets of a given paint set
 */
public class PaintSubsetsActivity extends AppCompatActivity {

    public PaintSetFragment subsetsFragment;
    /**
     * Read with getLong, so a SetID missing from present extras gives 0.
     */
    public long setId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.activity_paint_subsets);
        this.setId = getIntent().getExtras().getLong("SetID");


        if (savedInstanceState == null) {

            subsetsFragment = new PaintSetFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The tag lets onCreate find this fragment again after recreation.
            ft.add(R.id.container, subsetsFragment, "SubsetsFragment");
            ft.commit();
        }
        else
        {
            // Restoring the reference points subsetsFragment at the fragment on screen, which the
            // share action calls.
            subsetsFragment = (PaintSetFragment)getSupportFragmentManager().findFragmentByTag("SubsetsFragment");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // The repository instance is used through its PaintDatabase type, which supplies
        // getWritableDatabase for the delete below.
        PaintDatabase paintDatabase = PaintRepository.getInstance(this);
        switch (requestCode)
        {
            // Request codes 2 and 4 only forward result code 100; any other result is ignored
            // here.
            case 2:
                if (resultCode == 100 && data != null)
                {
                    setResult(resultCode,data);
                    finish();
                }
                break;
            case 3:

                if (resultCode == RESULT_OK && data != null)
                {
                    // Remove the paint from the subset
                    long paintId = data.getLongExtra("PaintID", -1);
                    // Both IDs come from the returned intent; -1 on either skips the delete.
                    int subsetId = data.getIntExtra("SubsetID", -1);

                    if (paintId != -1 && subsetId != -1)
                    {
                        SQLiteDatabase writableDatabase = paintDatabase.getWritableDatabase();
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
            case 4:
                if (resultCode == 100 && data != null)
                {
                    setResult(resultCode,data);
                    finish();
                }
                break;
            default:
                // Unknown request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.paint_subsets, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.action_share:
                // The fragment saves notes and order first, so whatever they store is in place
                // when exportPaintSet reads the set.
                subsetsFragment.saveNotes();
                subsetsFragment.saveOrder();
                PaintRepository paintDatabase = PaintRepository.getInstance(this);
                // setId picks the set whose text is exported and shared.
                String exportString = paintDatabase.exportPaintSet(setId);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, exportString);
                sendIntent.setType("text/plain");

                // The chooser offers any app that accepts ACTION_SEND with text/plain.
                startActivity(Intent.createChooser(sendIntent, "Share set as text via"));
                return true;
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        // Up finishes and still reaches the superclass; the share action returns true without it.
        return super.onOptionsItemSelected(item);
    }
}
