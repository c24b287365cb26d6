/*
 * Shows up to five closest-matching paints for a target colour as a row of circles with distance
 * labels under them, or a no-match button when the lookup finds nothing. onCreateView binds the
 * circles, labels and button, and makes this fragment their click listener. showColor asks the
 * paint repository for a ColorDistances result and fills each of the five slots from its matching
 * top* fields. loadDistances shows or hides the whole label row from the inherited showDistances
 * flag. A click on the button goes to the host activity's onShow when it implements
 * ActionCallbacks, and a click on a circle goes to the parent's onClick.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import paintmodel.ColorDistances;
import paintmodel.PaintType;
import paintmodel.TargetColor;
import app.fragments.ColorSwatchFragment;
import settings.AppSettings;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.views.PaintCircle;

public class ColorToolsSingleLayerFragment extends ColorSwatchFragment {


    /********** START VARIABLE DECLARATIONS **********/

    //View elements
    public PaintCircle farLeftCircle;
    public PaintCircle leftCircle;
    public PaintCircle centerCircle;
    public PaintCircle rightCircle;
    public PaintCircle farRightCircle;
    public Button noMatchButton;
    public LinearLayout circleLine;

    public TextView farLeftDistance;
    public TextView leftDistance;
    public TextView centerDistance;
    public TextView rightDistance;
    public TextView farRightDistance;

    public LinearLayout distanceLayout;

    /********** END VARIABLE DECLARATIONS **********/


    /********** START LIFE CYCLE **********/

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Inflate the layout
        View v = inflater.inflate(R.layout.fragment_color_tools_subset, container, false);

        // Each circle gets this fragment as its listener; onClick passes non-Button views to
        // super.onClick, and the tag showColor sets on each circle carries that slot's id.
        farLeftCircle = (PaintCircle) v.findViewById(R.id.far_left_circle);
        farLeftCircle.setOnClickListener(this);
        leftCircle = (PaintCircle) v.findViewById(R.id.left_circle);
        leftCircle.setOnClickListener(this);
        centerCircle = (PaintCircle) v.findViewById(R.id.center_circle);
        centerCircle.setOnClickListener(this);
        rightCircle = (PaintCircle) v.findViewById(R.id.right_circle);
        rightCircle.setOnClickListener(this);
        farRightCircle = (PaintCircle) v.findViewById(R.id.far_right_circle);
        farRightCircle.setOnClickListener(this);

        // colorStrip is not declared in this class, so it is a parent field; it is filled here so
        // the parent's code works on the strip from this layout.
        colorStrip = (LinearLayout) v.findViewById(R.id.linear_background);

        noMatchButton = (Button) v.findViewById(R.id.no_match_button);
        noMatchButton.setOnClickListener(this);
        circleLine = (LinearLayout) v.findViewById(R.id.circleLine);

        farLeftDistance = (TextView) v.findViewById(R.id.farLeftDistance);
        leftDistance = (TextView) v.findViewById(R.id.leftDistance);
        centerDistance = (TextView) v.findViewById(R.id.centerDistance);
        rightDistance = (TextView) v.findViewById(R.id.rightDistance);
        farRightDistance = (TextView) v.findViewById(R.id.farRightDistance);

        distanceLayout = (LinearLayout) v.findViewById(R.id.distanceLayout);

        //Return the custom view
        return v;
    }


    /********** END LIFE CYCLE **********/

    /********** START IMPLEMENTATIONS **********/

    @Override
    public final void showColor(TargetColor targetColor)
    {
        // Throws if the fragment was created without arguments; a bundle without the key gives
        // null, which is passed on as the company filter.
        String companyString = getArguments().getString("company_name");

        ColorDistances cd;
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        // getActivity() is null while the fragment is detached; no repository or settings lookup
        // is possible then, so a ColorDistances built from nulls is used instead.
        if (activity != null) {
            boolean ownedOnly = AppSettings.isOwnedOnlyMode(activity);
            boolean filterByType = AppSettings.isGlobalFilterEnabled(activity);
            // The closest-paint lookup follows the filter drawer: its filters while they are on,
            // and owned paints only when "only my paints" is ticked too.
            cd = PaintRepository.getInstance(activity).findClosestPaints(filterByType, targetColor, companyString, null, ownedOnly).build();
        } else {
            cd = new ColorDistances(null, null, null, null, null);
        }

        // The button and the circle row swap places: exactly one of them is visible after this
        // block.
        if(cd.isNoMatch()) {
            noMatchButton.setVisibility(Button.VISIBLE);
            circleLine.setVisibility(LinearLayout.GONE);
        }
        else{
            noMatchButton.setVisibility(Button.GONE);
            circleLine.setVisibility(LinearLayout.VISIBLE);
        }

        // Every slot follows the same pattern. A hidden slot uses INVISIBLE rather than GONE, so
        // it keeps its width and the other circles and labels stay in their fixed positions
        // instead of sliding together.
        if (cd.topFarLeftVisible) {
            farLeftCircle.setVisibility(View.VISIBLE);

            farLeftCircle.setFillColor(cd.topFarLeftColor);
            farLeftCircle.setTag(cd.topFarLeftId);
            farLeftCircle.setBottleCount(cd.topFarLeftBottles);
            // showBottleCounts is an inherited flag, so every visible circle shows or hides its
            // bottle count the same way.
            farLeftCircle.setBottleCountVisibility(showBottleCounts);
            farLeftCircle.setFillInCircle(cd.topFarLeftFillIn);
            // The paint type chosen for the matched paint sets how the circle is drawn; with no
            // match or no paint object the circle falls back to PaintType.Paint.
            farLeftCircle.setPaintVisualization((cd.topFarLeftMatch != null && cd.topFarLeftMatch.paint != null) ? AppSettings.getPaintType(cd.topFarLeftMatch.paint) : PaintType.Paint);

            farLeftDistance.setVisibility(View.VISIBLE);
            // A slot can be visible without a match object; its label is then blank instead of a
            // number formatted with cd.distanceFormat.
            farLeftDistance.setText((cd.topFarLeftMatch == null) ? "" : cd.distanceFormat.format(cd.topFarLeftMatch.distance));
        } else {
            farLeftCircle.setVisibility(View.INVISIBLE);
            farLeftDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.topLeftVisible) {
            leftCircle.setVisibility(View.VISIBLE);

            leftCircle.setFillColor(cd.topLeftColor);
            leftCircle.setTag(cd.topLeftId);
            leftCircle.setBottleCount(cd.topLeftBottles);
            leftCircle.setBottleCountVisibility(showBottleCounts);
            leftCircle.setFillInCircle(cd.topLeftFillIn);
            leftCircle.setPaintVisualization((cd.topLeftMatch != null && cd.topLeftMatch.paint != null) ? AppSettings.getPaintType(cd.topLeftMatch.paint) : PaintType.Paint);

            leftDistance.setVisibility(View.VISIBLE);
            leftDistance.setText((cd.topLeftMatch == null) ? "" : cd.distanceFormat.format(cd.topLeftMatch.distance));

        } else {
            leftCircle.setVisibility(View.INVISIBLE);
            leftDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.topCenterVisible) {
            centerCircle.setVisibility(View.VISIBLE);

            centerCircle.setFillColor(cd.topCenterColor);
            centerCircle.setTag(cd.topCenterId);
            centerCircle.setBottleCount(cd.topCenterBottles);
            centerCircle.setBottleCountVisibility(showBottleCounts);
            centerCircle.setFillInCircle(cd.topCenterFillIn);
            centerCircle.setPaintVisualization((cd.topCenterMatch != null && cd.topCenterMatch.paint != null) ? AppSettings.getPaintType(cd.topCenterMatch.paint) : PaintType.Paint);

            centerDistance.setVisibility(View.VISIBLE);
            centerDistance.setText((cd.topCenterMatch == null) ? "" : cd.distanceFormat.format(cd.topCenterMatch.distance));

        } else {
            centerCircle.setVisibility(View.INVISIBLE);
            centerDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.topRightVisible) {
            rightCircle.setVisibility(View.VISIBLE);

            rightCircle.setFillColor(cd.topRightColor);
            rightCircle.setTag(cd.topRightId);
            rightCircle.setBottleCount(cd.topRightBottles);
            rightCircle.setBottleCountVisibility(showBottleCounts);
            rightCircle.setFillInCircle(cd.topRightFillIn);
            rightCircle.setPaintVisualization((cd.topRightMatch != null && cd.topRightMatch.paint != null) ? AppSettings.getPaintType(cd.topRightMatch.paint) : PaintType.Paint);

            rightDistance.setVisibility(View.VISIBLE);
            rightDistance.setText((cd.topRightMatch == null) ? "" : cd.distanceFormat.format(cd.topRightMatch.distance));

        } else {
            rightCircle.setVisibility(View.INVISIBLE);
            rightDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.topFarRightVisible) {
            farRightCircle.setVisibility(View.VISIBLE);

            farRightCircle.setFillColor(cd.topFarRightColor);
            farRightCircle.setTag(cd.topFarRightId);
            farRightCircle.setBottleCount(cd.topFarRightBottles);
            farRightCircle.setBottleCountVisibility(showBottleCounts);
            farRightCircle.setFillInCircle(cd.topFarRightFillIn);
            farRightCircle.setPaintVisualization((cd.topFarRightMatch != null && cd.topFarRightMatch.paint != null) ? AppSettings.getPaintType(cd.topFarRightMatch.paint) : PaintType.Paint);

            farRightDistance.setVisibility(View.VISIBLE);
            farRightDistance.setText(((cd.topFarRightMatch == null) ? "" : cd.distanceFormat.format(cd.topFarRightMatch.distance)));

        } else {
            farRightCircle.setVisibility(View.INVISIBLE);
            farRightDistance.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void loadDistances() {
        // GONE removes the label row from the layout entirely, so the circle row can take up the
        // freed height.
        if(showDistances){
            distanceLayout.setVisibility(LinearLayout.VISIBLE);
        }
        else{
            distanceLayout.setVisibility(LinearLayout.GONE);
        }
    }

    /********** END IMPLEMENTATIONS **********/

    /********** START LISTENERS **********/

    @Override
    public final void onClick(View v) {
        // The only views given this listener are the five circles and noMatchButton, so any Button
        // that arrives here is taken to be the no-match button.
        if(v instanceof Button){
            androidx.fragment.app.FragmentActivity activity = this.getActivity();
            // instanceof is false for a null activity, so a detached fragment skips the callback.
            if (activity instanceof ActionCallbacks) {
                ((ActionCallbacks) activity).onShow();
            }
        } else {
            super.onClick(v);
        }
    }

    /********** END LISTENERS **********/

}
