/*
 * Inflates a panel whose single button calls helpFeedback on the host activity. The host must
 * implement EleMainView, because the click casts getActivity() to it; with any other host the cast
 * fails at the tap.
 */
package com.solbevex.radishsaas.main.toplayout;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.EleMainView;

/**
 * Top panel shown during a trip while a feedback of the rider is being handled; it leads to the
 * feedback screen.
 */
public class AskFeedbackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_ask_feedback, container, false);
        view.findViewById(R.id.askFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EleMainView) getActivity()).helpFeedback();
            }
        });
        return view;
    }
}
