package com.solbevex.radishsaas.main.toplayout;

import android.app.Fragment;

// SKELETON (issue 4): feedback question panel during a trip.
public class AskFeedbackFragment extends Fragment {
}
