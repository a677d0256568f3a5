/*
 * An EditText that debounces typing before reporting a search query. Each text change stores the
 * new text, cancels the pending search runnable and posts it again on the main looper. When it
 * runs, the listener is called only if the text differs from the last reported query. All of this
 * runs on the main thread, so the fields need no locking.
 */
package com.zalnotec.androidx.videoplayer.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

public class SearchEditTextView extends android.widget.EditText {

    public final Context context;

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListeners();
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initListeners();
    }

    public SearchEditTextView(Context context) {
        super(context);
        this.context = context;
        initListeners();
    }

    public SearchListener searchListener;

    public interface SearchListener {
        public void onQueryChanged(CharSequence charSequence);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public String currentText = "";
    /**
     * Field initialisers run right after super(), so the handler and runnable exist before the
     * constructors call initListeners.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public String lastSearchText;
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (currentText == null) {
                    currentText = "";
                }

                if (lastSearchText == null) {
                    lastSearchText = "";
                }

                // Repeats are dropped: if "ab" was reported and the user deletes "b" and types it
                // again before the delay ends, nothing is sent.
                if (!currentText.toString().equals(lastSearchText)) {
                    if (searchListener != null) {
                        searchListener.onQueryChanged(currentText);
                    }

                    lastSearchText = currentText.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (searchListener != null)
                    searchListener.onQueryChanged("");
            }
        }
    };

    public final void initListeners() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                currentText = s.toString();
                // Removing the pending run resets the wait; keys at 0, 500 and 1000 ms with text
                // left give a single search at 3000 ms.
                handler.removeCallbacks(searchRunnable);
                // Clearing the text searches almost at once, typing waits for a pause
                handler.postDelayed(searchRunnable, currentText.equals("") ? 100 : 2000);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
