package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.colors.ColorData;
import app.colors.PaintType;
import app.colors.TargetColor;
import app.fragments.ColorSwatchFragment;
import app.util.AppSettings;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.DatabaseHelper;
import com.braretix.paintrack.views.PaintCircle;

/**
 * Shows up to five closest paints to a target colour, from far left to far right, with an optional
 * distance under each.
 */
public class ColorToolsFragment2 extends ColorSwatchFragment {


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
    public final View H(LayoutInflater inflater, ViewGroup container)
    {
        //Inflate the layout
        View v = inflater.inflate(R.layout.fragment_color_tools_subset, container, false);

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
        // The manufacturer filter is read from the fragment arguments under "company_name".
        String companyString = l.getString("company_name");

        ColorData cd;
        androidx.fragment.app.w_2 activity = this.s();
        if (activity != null) {
            boolean useTransparency = AppSettings.isTransparencyEnabled(activity);
            boolean ownedPaintsOnly = AppSettings.isOwnedPaintsOnly(activity);
            // The closest-paint lookup honours the settings for transparency and for owned paints
            // only.
            cd = DatabaseHelper.getInstance(activity).findClosestPaints(ownedPaintsOnly, targetColor, companyString, null, useTransparency).toColorData();
        } else {
            // Without an activity there are no settings or database to use, so empty colour data
            // is built and takes the no-match path below.
            cd = new ColorData(null, null, null, null, null);
        }

        // With no matches, the circle row is replaced by a button; clicking it ends up in onClick,
        // which calls onShow on the activity.
        if(cd.hasNoMatches()) {
            noMatchButton.setVisibility(Button.VISIBLE);
            circleLine.setVisibility(LinearLayout.GONE);
        }
        else{
            noMatchButton.setVisibility(Button.GONE);
            circleLine.setVisibility(LinearLayout.VISIBLE);
        }

        if (cd.showFarLeft) {
            farLeftCircle.setVisibility(View.VISIBLE);

            farLeftCircle.setFillColor(cd.farLeftColor);
            farLeftCircle.setTag(cd.farLeftId);
            farLeftCircle.setBottleCount(cd.farLeftBottleCount);
            farLeftCircle.setBottleCountVisibility(showBottleCounts);
            farLeftCircle.setFillInCircle(cd.farLeftFillIn);
            // The paint type comes from the match category, falling back to plain paint when there
            // is no match or no category.
            farLeftCircle.setPaintVisualization((cd.farLeftMatch != null && cd.farLeftMatch.category != null) ? AppSettings.toPaintType(cd.farLeftMatch.category) : PaintType.Paint);

            farLeftDistance.setVisibility(View.VISIBLE);
            // The distance text is left empty when there is no match object, even though the
            // circle itself is shown.
            farLeftDistance.setText((cd.farLeftMatch == null) ? "" : cd.numberFormat.format(cd.farLeftMatch.distance));
        } else {
            // Hidden slots use INVISIBLE, not GONE, so the other circles keep their places in the
            // row.
            farLeftCircle.setVisibility(View.INVISIBLE);
            farLeftDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.showLeft) {
            leftCircle.setVisibility(View.VISIBLE);

            leftCircle.setFillColor(cd.leftColor);
            leftCircle.setTag(cd.leftId);
            leftCircle.setBottleCount(cd.leftBottleCount);
            leftCircle.setBottleCountVisibility(showBottleCounts);
            leftCircle.setFillInCircle(cd.leftFillIn);
            leftCircle.setPaintVisualization((cd.leftMatch != null && cd.leftMatch.category != null) ? AppSettings.toPaintType(cd.leftMatch.category) : PaintType.Paint);

            leftDistance.setVisibility(View.VISIBLE);
            leftDistance.setText((cd.leftMatch == null) ? "" : cd.numberFormat.format(cd.leftMatch.distance));

        } else {
            leftCircle.setVisibility(View.INVISIBLE);
            leftDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.showCenter) {
            centerCircle.setVisibility(View.VISIBLE);

            centerCircle.setFillColor(cd.centerColor);
            centerCircle.setTag(cd.centerId);
            centerCircle.setBottleCount(cd.centerBottleCount);
            centerCircle.setBottleCountVisibility(showBottleCounts);
            centerCircle.setFillInCircle(cd.centerFillIn);
            centerCircle.setPaintVisualization((cd.centerMatch != null && cd.centerMatch.category != null) ? AppSettings.toPaintType(cd.centerMatch.category) : PaintType.Paint);

            centerDistance.setVisibility(View.VISIBLE);
            centerDistance.setText((cd.centerMatch == null) ? "" : cd.numberFormat.format(cd.centerMatch.distance));

        } else {
            centerCircle.setVisibility(View.INVISIBLE);
            centerDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.showRight) {
            rightCircle.setVisibility(View.VISIBLE);

            rightCircle.setFillColor(cd.rightColor);
            rightCircle.setTag(cd.rightId);
            rightCircle.setBottleCount(cd.rightBottleCount);
            rightCircle.setBottleCountVisibility(showBottleCounts);
            rightCircle.setFillInCircle(cd.rightFillIn);
            rightCircle.setPaintVisualization((cd.rightMatch != null && cd.rightMatch.category != null) ? AppSettings.toPaintType(cd.rightMatch.category) : PaintType.Paint);

            rightDistance.setVisibility(View.VISIBLE);
            rightDistance.setText((cd.rightMatch == null) ? "" : cd.numberFormat.format(cd.rightMatch.distance));

        } else {
            rightCircle.setVisibility(View.INVISIBLE);
            rightDistance.setVisibility(View.INVISIBLE);
        }

        if (cd.showFarRight) {
            farRightCircle.setVisibility(View.VISIBLE);

            farRightCircle.setFillColor(cd.farRightColor);
            farRightCircle.setTag(cd.farRightId);
            farRightCircle.setBottleCount(cd.farRightBottleCount);
            farRightCircle.setBottleCountVisibility(showBottleCounts);
            farRightCircle.setFillInCircle(cd.farRightFillIn);
            farRightCircle.setPaintVisualization((cd.farRightMatch != null && cd.farRightMatch.category != null) ? AppSettings.toPaintType(cd.farRightMatch.category) : PaintType.Paint);

            farRightDistance.setVisibility(View.VISIBLE);
            farRightDistance.setText(((cd.farRightMatch == null) ? "" : cd.numberFormat.format(cd.farRightMatch.distance)));

        } else {
            farRightCircle.setVisibility(View.INVISIBLE);
            farRightDistance.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void loadDistances() {
        // Only the visibility of the row is switched here; the distance texts themselves are set
        // in showColor.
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
        // The no-match button is the only Button that registers this listener; clicks on the paint
        // circles go to the superclass handler.
        if(v instanceof Button){
            androidx.fragment.app.w_2 activity = this.s();
            if (activity instanceof ActionCallbacks) {
                ((ActionCallbacks) activity).onShow();
            }
        } else {
            super.onClick(v);
        }
    }

    /********** END LISTENERS **********/

}
