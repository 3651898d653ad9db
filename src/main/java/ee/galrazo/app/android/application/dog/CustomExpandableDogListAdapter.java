/*
 * Feeds an expandable list in which each group is a title string and its children are
 * DogTableObject rows found in a map under that title. Group rows show the title in white bold on
 * a fixed background, with an info icon and an add icon. Clicks on the title or either icon report
 * the group position to onTextClick, onIndicatorClick or onAddIndicatorClick, which are empty here
 * so that subclasses can react. Child rows show three fields. The title list and map are kept by
 * reference, so after changing them a caller calls updateView.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.DogTableObject;

import java.util.LinkedHashMap;
import java.util.List;

public class CustomExpandableDogListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order is the order of this list; each entry is also the key into the detail map.
     */
    private List<String> expandableDogListTitle;
    /**
     * Each title in the list needs an entry here; a missing key makes getChild and
     * getChildrenCount throw NullPointerException.
     */
    private LinkedHashMap<String, List<DogTableObject>> expandableDogListDetail;

    public CustomExpandableDogListAdapter(Context context, List<String> expandableDogListTitle,
                                             LinkedHashMap<String, List<DogTableObject>> expandableDogListDetail) {
        this.context = context;
        this.expandableDogListTitle = expandableDogListTitle;
        this.expandableDogListDetail = expandableDogListDetail;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Two lookups: the group index gives the title, the title gives the child list, and the
        // child index picks the row.
        return this.expandableDogListDetail.get(this.expandableDogListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are positions within their group only, so they repeat across groups;
        // hasStableIds reports false.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final DogTableObject expandedListTitle = (DogTableObject) getChild(listPosition, expandedListPosition);
        // A recycled row is reused as is; a new one is inflated without a parent, so it is not
        // attached here.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dog_expandable_table, null);
        }

        TextView expandedListTextView = convertView.findViewById(R.id.dogListItemText);
        TextView expandedListTextView2 = convertView.findViewById(R.id.dogListItemText2);
        TextView expandedListTextView3 = convertView.findViewById(R.id.dogListItemText3);
        // Only the text before the first ';' of each header string is compared; for "A;B" that is
        // "A", and a string without ';' is compared whole.
        String translated = context.getResources().getString(R.string.dog_vaccine_header);
        String translated_1 = translated.split(";")[0];
        String translated2 = context.getResources().getString(R.string.dog_vet_header);
        String translated2_1 = translated2.split(";")[0];
        String translated3 = context.getResources().getString(R.string.dog_show_header);
        String translated3_1 = translated3.split(";")[0];
        // The first child is bolded only when its first field equals one of the three header
        // labels.
        if (expandedListPosition == 0 && (expandedListTitle.getField1().equals(translated_1)
                || expandedListTitle.getField1().equals(translated2_1)
                || expandedListTitle.getField1().equals(translated3_1))) {
            expandedListTextView.setTypeface(null, Typeface.BOLD);
            expandedListTextView2.setTypeface(null, Typeface.BOLD);
            expandedListTextView3.setTypeface(null, Typeface.BOLD);
        }
        // Rows after the first are reset to normal, because a recycled view may still be bold from
        // a header row.
        if (expandedListPosition > 0) {
            expandedListTextView.setTypeface(null, Typeface.NORMAL);
            expandedListTextView2.setTypeface(null, Typeface.NORMAL);
            expandedListTextView3.setTypeface(null, Typeface.NORMAL);
        }

        expandedListTextView.setText(expandedListTitle.getField1());
        expandedListTextView2.setText(expandedListTitle.getField2());
        expandedListTextView3.setText(expandedListTitle.getField3());
        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.expandableDogListDetail.get(this.expandableDogListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableDogListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableDogListTitle.size();
    }

    /**
     * Tells the list to reread the shared title list and map.
     */
    public void updateView() {
        notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    /**
     * Invoked with the group row view, the expansion state at bind time and the tapped group
     * position.
     */
    public void onTextClick(View view, boolean isExpanded, int groupPosition) {
        // Can be overridden to handle the click event
    }

    @Override
    public View getGroupView(int listPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dog_expandable, null);
        }
        TextView listTitleTextView = convertView.findViewById(R.id.dogListItemExpandable);
        listTitleTextView.setTypeface(null, Typeface.BOLD);
        listTitleTextView.setText(listTitle);
        // Kept in a final local so the click listeners below can capture the row view.
        final View finalConvertView = convertView;

        listTitleTextView.setTextColor(Color.parseColor("#ffffff"));
        // The tag holds this bind's group position; a recycled view is retagged on every bind, so
        // a click reports the group it currently shows.
        listTitleTextView.setTag(listPosition);
        listTitleTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int groupPosition = (int) v.getTag();
                // isExpanded is the value captured when this row was last bound, not read at click
                // time.
                onTextClick(finalConvertView, isExpanded,groupPosition);
            }
        });
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.dogExpandableBackground);
        linearLayout.setBackgroundColor(Color.parseColor("#837764"));

        ImageView imageViewInfo = convertView.findViewById(R.id.dogListItemExpandableIcon);

        // The selected state follows expansion, so a selector drawable can swap the icon.
        imageViewInfo.setSelected(isExpanded);

        imageViewInfo.setTag(listPosition);

        // Set the click listener for the ImageView
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the group position from the ImageView's tag
                int groupPosition = (int) v.getTag();

                // Perform any actions for the clicked ImageView using the group position and isExpanded
                onIndicatorClick(finalConvertView, isExpanded, groupPosition);
            }
        });

        ImageView imageViewAdd = convertView.findViewById(R.id.dogListItemAddIcon);

        imageViewAdd.setSelected(isExpanded);

        imageViewAdd.setColorFilter(Color.parseColor("#ffffff"));

        imageViewAdd.setTag(listPosition);

        // Set the click listener for the ImageView
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int groupPosition = (int) v.getTag();

                // Unlike the other two hooks, this one receives no view.
                onAddIndicatorClick(isExpanded, groupPosition);
            }
        });

        return convertView;
    }

    /**
     * Hook for the info icon; it receives the same arguments as onTextClick.
     */
    public void onIndicatorClick(View view, boolean isExpanded, int groupPosition) {
        // Can be overridden to handle the click event
    }

    public void onAddIndicatorClick(boolean isExpanded, int groupPosition) {
        // Can be overridden to handle the click event
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every child row can be selected.
        return true;
    }
}
