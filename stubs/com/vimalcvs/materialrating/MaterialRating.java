// Stand-in for the rating dialog library (none served by a registry): a dialog fragment with five
// stars. Four stars or more open the app's store page to rate it; fewer, or "Later", just close it.
package com.vimalcvs.materialrating;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class MaterialRating extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final RatingBar stars = new RatingBar(requireContext());
        stars.setNumStars(5);
        stars.setStepSize(1);
        FrameLayout frame = new FrameLayout(requireContext());
        frame.addView(stars, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return new AlertDialog.Builder(requireContext())
                .setTitle("Enjoying the app?")
                .setMessage("Please rate it.")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> {
                    if (stars.getRating() >= 4) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + requireContext().getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .create();
    }
}
