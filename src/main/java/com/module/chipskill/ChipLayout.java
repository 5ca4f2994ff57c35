/*
 * Builds a tag-entry widget: an AutoCompleteTextView whose entries become removable chips laid out
 * in a FlexboxLayout. Text reaches addChip three ways: typing a space, the keyboard's Done action,
 * or picking a dropdown suggestion, and each then clears the field. addChip lowercases the name
 * and reports case-insensitive duplicates to an optional listener; otherwise createChip adds a
 * ChipObject to both the flexbox and chipObjectList, which must stay in step. A chip's close
 * button calls onChipRemove, which removes it from both.
 */
package com.module.chipskill;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

public class ChipLayout extends LinearLayout implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener, ChipObject.onChipListener {

    /**
     * Mirrors the chip views in chips_layout in insertion order; the duplicate check and the
     * getters read this list, not the layout.
     */
    private ArrayList<ChipObject> chipObjectList;
    private AutoCompleteTextView autoCompleteTextView;
    private FlexboxLayout chips_layout;

    public ChipLayout(Context context) {
        super(context);
        init(context);
    }

    public ChipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_chip_layout,null);
        addView(view);

        chipObjectList = new ArrayList<>();
        autoCompleteTextView = view.findViewById(R.id.multiAutoCompleteTextView1);
        chips_layout = view.findViewById(R.id.chips_layout);
        autoCompleteTextView.setOnItemClickListener(this);
        autoCompleteTextView.setOnEditorActionListener(this);

        // Typing a space turns the text entered so far into a chip
        autoCompleteTextView.setFilters(new InputFilter[] { new InputFilter() {
            // dest is the text before the keystroke, so the chip gets what was typed up to the
            // space; a space in an empty field adds no chip. Only the first inserted char is
            // checked, so pasted text starting with a space also triggers it.
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if(source.length() > 0) {
                    char c = source.charAt(0);

                    if (Character.isSpaceChar(c)){
                        if (!dest.toString().trim().equals("")) {
                            addChip(dest.toString());
                        }
                        autoCompleteTextView.setText("");
                    }
                }
                return null;
            }
        } } );

        // Suggestions appear after a single typed character.
        autoCompleteTextView.setThreshold(1);

        invalidate();
        requestLayout();
    }

    /**
     * Optional; null means duplicates are dropped silently.
     */
    private onAddChipListener listener;

    public void setAutoCompleteAdapter(ArrayList<String> contacts)
    {
        autoCompleteTextView.setAdapter(new ArrayAdapter<>(getContext(),R.layout.dropdown_item,contacts));
    }

    public void setAutoCompleteAdapter(String[] contacts)
    {
        autoCompleteTextView.setAdapter(new ArrayAdapter<>(getContext(),R.layout.dropdown_item,contacts));
    }

    /**
     * The name is not trimmed, so "java " and "java" count as different chips. Because it is
     * lowercased before storing, "Java" after "java" is a duplicate.
     */
    public void addChip(String name)
    {
        name = name.toLowerCase();
        boolean isDuplicate = false;
        for(ChipObject temp : chipObjectList) {
            if (name.equals(temp.getChipTitle().toLowerCase())) {
                isDuplicate = true;
                break;
            }
        }

        if(!isDuplicate) {
            createChip(name);
        }else {
            if (listener!=null)
            {
                listener.onDuplicate(name);
            }
        }
    }

    private void createChip(String name){
        ChipObject chip = new ChipObject(getContext());
        chip.setChipTitle(name);

        chip.setOnChipListener(this);

        // With density 2.75, 2dp becomes 5.5 and the int cast truncates it to 5 px on every side.
        int paddingDp = 2;
        float density = getResources().getDisplayMetrics().density;
        int paddingPixel = (int)(paddingDp * density);

        ViewCompat.setPaddingRelative(chip,paddingPixel, paddingPixel, paddingPixel, paddingPixel);

        // Added to the layout and the list together so that removing a chip can undo both.
        chips_layout.addView(chip);

        chipObjectList.add(chip);
    }

    /**
     * Replaces any earlier listener; pass null to stop duplicate callbacks.
     */
    public void setOnChipAddList(onAddChipListener listener)
    {
        this.listener = listener;
    }

    /**
     * Titles come back in insertion order, already lowercased by addChip.
     */
    public ArrayList<String> getSrtingNameChipList(){
        ArrayList<String> temp = new ArrayList<>();
        for (ChipObject chipObject : chipObjectList){
            temp.add(chipObject.getChipTitle());
        }
        return temp;
    }

    /**
     * Returns the live list, so changing it outside onChipRemove puts it out of step with the
     * views on screen.
     */
    public ArrayList<ChipObject> getChipList() {
        return chipObjectList;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Blank input is ignored and returns false, leaving the action to the default handling;
        // consuming Done keeps the field focused for the next entry.
        if (actionId == EditorInfo.IME_ACTION_DONE && !v.getText().toString().trim().equals("")) {
            addChip(v.getText().toString());
            autoCompleteTextView.setText("");
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        addChip((String)parent.getItemAtPosition(position));
        autoCompleteTextView.setText("");
    }

    @Override
    public void onChipRemove(ChipObject v) {
        chips_layout.removeView(v);
        chipObjectList.remove(v);
        invalidate();
        requestLayout();
    }

    public interface onAddChipListener {
        void onDuplicate(String name);
    }
}
