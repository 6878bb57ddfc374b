/*
 * A find-and-replace bar, bound through ColorPickerBinding, with next, previous, replace,
 * replace-all and close buttons plus find and replace fields. Each button gets a
 * ButtonClickListener that holds this panel and a code. find, replace and close reach the
 * MainActivity behind the SearchCallback, which they cast to ToolbarListener. find lowercases the
 * text and query when case is ignored, then passes a direction flag and a start offset to
 * MainActivity.findAndSelect. replace either swaps the selected range or starts
 * ReplaceAllCoroutine on the default dispatcher.
 */
package ru.quavilio.texteditor.widget;

import layouts.ColorPickerBinding;

import mainscreen.ReplaceAllCoroutine;
import handlers.ToolbarListener;

import settings.AppSettings;

import widgetsupport.FocusChangeHandler;
import widgetsupport.ButtonClickListener;
import widgetsupport.EditorActionListener;
import widgetsupport.SearchCallback;
import widgetsupport.SearchMode;

import viewbinder.ViewBinder;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import util.UiUtils;

import ru.quavilio.texteditor.activity.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchPanel extends FrameLayout {

	public final ColorPickerBinding binding;
	public SearchCallback callback;

	public SearchPanel(Context context, AttributeSet attrs) {
		super(context, attrs, -1);

		LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(2131493003, this, false);
		addView(root);

		View view = root;

		// i always holds the ID being looked up, so the exception at the end names the first view
		// that is missing.
		int i = 2131296472;
		ImageView nextBtn = (ImageView) ViewBinder.findChildView(view, 2131296472);

		if (nextBtn != null) {
			i = 2131296473;
			ImageView prevBtn = (ImageView) ViewBinder.findChildView(view, 2131296473);

			if (prevBtn != null) {
				i = 2131296479;
				ImageView replaceBtn = (ImageView) ViewBinder.findChildView(view, 2131296479);

				if (replaceBtn != null) {
					i = 2131296481;
					ImageView replaceAllBtn = (ImageView) ViewBinder.findChildView(view, 2131296481);

					if (replaceAllBtn != null) {
						i = 2131296482;
						ImageView closeBtn = (ImageView) ViewBinder.findChildView(view, 2131296482);

						if (closeBtn != null) {
							i = 2131296614;
							EditText findInput = (EditText) ViewBinder.findChildView(view, 2131296614);

							if (findInput != null) {
								i = 2131296615;
								EditText replaceInput = (EditText) ViewBinder.findChildView(view, 2131296615);

								if (replaceInput != null) {
									i = 2131296846;
									LinearLayout replaceLayout = (LinearLayout) ViewBinder.findChildView(view, 2131296846);

									if (replaceLayout != null) {
										binding = new ColorPickerBinding((LinearLayout) view, nextBtn, prevBtn, replaceBtn, replaceAllBtn, closeBtn, findInput, replaceInput);

										// One focus handler, with code 0, is shared by both
										// fields. Each button gets a ButtonClickListener with its
										// own code, from 0 for replace to 4 for next.
										FocusChangeHandler handler = new FocusChangeHandler(0);
										replaceBtn.setOnClickListener(new ButtonClickListener(SearchPanel.this, 0));
										replaceAllBtn.setOnClickListener(new ButtonClickListener(SearchPanel.this, 1));
										closeBtn.setOnClickListener(new ButtonClickListener(SearchPanel.this, 2));
										prevBtn.setOnClickListener(new ButtonClickListener(SearchPanel.this, 3));
										nextBtn.setOnClickListener(new ButtonClickListener(SearchPanel.this, 4));

										replaceInput.setOnFocusChangeListener(handler);
										findInput.setOnFocusChangeListener(handler);
										replaceInput.setOnEditorActionListener(new EditorActionListener(SearchPanel.this, 0));

										return;
									}
								}
							}
						}
					}
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
	}

	/**
	 * Leaves the bar clean for the next open: both fields end up empty and unfocused and the
	 * keyboard is hidden. The editor cursor is reset only when a callback is set.
	 */
	public final void close() {
		setVisibility(View.GONE);
		ColorPickerBinding binding = this.binding;
		binding.findInput.clearFocus();
		binding.replaceInput.clearFocus();
		binding.findInput.setText("");
		binding.replaceInput.setText("");

		LinearLayout root = binding.root;
		UiUtils.hideKeyboard(root);

		SearchCallback callback = this.callback;
		if (callback != null) {
			// The callback must be a ToolbarListener whose activity is a MainActivity, or the cast
			// throws.
			MainActivity activity = (MainActivity) ((ToolbarListener) callback).activity;
			activity.binding.editor.setSelection(0);
		}
	}

	/**
	 * Checks run in this order: empty query, empty replacement, no callback, empty editor text.
	 * Each one stops the call, and all except the missing callback show a message. A replacement
	 * of "" is therefore refused, so this path cannot delete matches.
	 */
	public final void replace(boolean replaceAll) {
		ColorPickerBinding binding = this.binding;
		final String query = binding.findInput.getText().toString();

		if (query.length() == 0) {
			SearchCallback callback = this.callback;
			if (callback != null) {
				ToolbarListener listener = (ToolbarListener) callback;
				listener.showMessageRes(2131820901);
			}
		} else {
			String replacement = binding.replaceInput.getText().toString();
			if (replacement.length() == 0) {
				SearchCallback callback = this.callback;
				if (callback != null) {
					ToolbarListener listener = (ToolbarListener) callback;
					listener.showMessageRes(2131820676);
				}
			} else {
				SearchCallback callback = this.callback;
				if (callback != null) {
					ToolbarListener listener = (ToolbarListener) callback;
					MainActivity activity = (MainActivity) listener.activity;
					activity.isTemporary = false;

					AdvancedEditText editor = activity.binding.editor;
					Editable text = editor.getText();

					if (text == null || text.length() == 0) {
						activity.binding.infoPanel.showMessageRes(2131820689);
					} else {
						if (replaceAll) {
							// The coroutine gets a String copy of the text, so edits made while it
							// runs on Dispatchers.Default do not change its input. It is tied to
							// the activity's lifecycle scope.
							String content = text.toString();

							String string2 = activity.getString(2131820835);
							activity.showStatus(string2);

							// обработка в корутине
							BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ReplaceAllCoroutine(content, query, replacement, activity, null));
						} else {
							int start = activity.binding.editor.getSelectionStart();

							int end = activity.binding.editor.getSelectionEnd();
							// An empty selection (a bare cursor) is taken to mean no match is
							// selected; any other range is replaced as it is, even if it does not
							// match the query.
							if (start == end) {
								activity.binding.infoPanel.showMessageRes(2131820679);
							} else {
								text.replace(start, end, replacement);
							}
						}
						// Runs after both branches, so the cursor goes to offset 0 even while a
						// replace-all is still running.
						activity.binding.editor.setSelection(0);
					}
				}
			}
		}
	}

	/**
	 * Uses the same empty-query, callback and empty-text checks as replace, then searches from a
	 * start point chosen by the mode.
	 */
	public final void find(SearchMode mode) {
		String query = binding.findInput.getText().toString();
		if (query.length() == 0) {
			SearchCallback callback = this.callback;
			if (callback != null) {
				ToolbarListener listener = (ToolbarListener) callback;
				listener.showMessageRes(2131820901);
			}
		} else {
			SearchCallback callback = this.callback;
			if (callback != null) {
				ToolbarListener listener = (ToolbarListener) callback;
				MainActivity activity = (MainActivity) listener.activity;
				activity.isTemporary = false;

				AdvancedEditText editor = activity.binding.editor;
				String text = editor.getText().toString();

				if (text.length() == 0) {
					activity.binding.infoPanel.showMessageRes(2131820689);
				} else {
					// When case does not matter, both the query and the text are lowercased one
					// char at a time, so they keep their lengths and the offsets line up.
					if (!AppSettings.matchCase) {
						query = lowerCaseEachChar(query);
						text = lowerCaseEachChar(text);
					}

					// Ordinal 0 passes false and -1. Ordinal 1 passes true and starts one before
					// the selection start. Any other ordinal passes false and starts at the
					// selection end. With 10..15 selected, ordinal 1 starts at 9, higher ordinals
					// at 15, and ordinal 0 still at -1.
					int ordinal = mode.ordinal();
					if (ordinal != 0) {
						if (ordinal != 1) {
							int selectionEnd = activity.binding.editor.getSelectionEnd();
							activity.findAndSelect(text, query, false, selectionEnd);
						} else {
							int selectionStart = activity.binding.editor.getSelectionStart();
							activity.findAndSelect(text, query, true, selectionStart - 1);
						}
					} else {
						activity.findAndSelect(text, query, false, -1);
					}
				}
			}
		}
	}

	/**
	 * String.toLowerCase can change the length (U+0130 becomes two chars), which per-char
	 * Character.toLowerCase cannot.
	 */
	private static String lowerCaseEachChar(String text) {
		char[] chars = text.toCharArray();
		for (int k = 0; k < chars.length; k++) {
			chars[k] = Character.toLowerCase(chars[k]);
		}
		return new String(chars);
	}

	/**
	 * May be null; close, replace and find each check it before use.
	 */
	public final void setListener(final SearchCallback listener) {
		callback = listener;
	}
}
