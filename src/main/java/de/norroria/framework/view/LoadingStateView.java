/*
 * Shows one of three loading states over a screen's content by switching its own visibility and
 * the visibility of three inflated children. setState is the one place that maps a state to those
 * visibilities.
 */
package de.norroria.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import de.norroria.R;

/**
 * Stands in for a screen's content while it loads (BUSY: a progress bar) or failed to load
 * (ERRONEOUS: a message and a reload button); IDLE hides it.
 */
public class LoadingStateView extends FrameLayout {

    public enum State { BUSY, IDLE, ERRONEOUS }

    private State state = State.IDLE;
    private final View progressBar;
    private final View errorMessage;
    private final View reloadButton;

    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.module_loading_state, this);
        progressBar = findViewById(R.id.progress_bar);
        errorMessage = findViewById(R.id.text_message);
        reloadButton = findViewById(R.id.button_reload);
        // Starting in IDLE hides the whole frame until a caller sets another state.
        setState(State.IDLE);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // IDLE hides the frame itself. Each child is also set in every state, so only the children
        // of the current state are visible.
        setVisibility(state == State.IDLE ? GONE : VISIBLE);
        progressBar.setVisibility(state == State.BUSY ? VISIBLE : GONE);
        errorMessage.setVisibility(state == State.ERRONEOUS ? VISIBLE : GONE);
        reloadButton.setVisibility(state == State.ERRONEOUS ? VISIBLE : GONE);
    }

    /**
     * The button is shown only in ERRONEOUS, so the listener can only be reached from that state.
     */
    public void setOnReloadClickListener(OnClickListener listener) {
        reloadButton.setOnClickListener(listener);
    }
}
