/*
 * Search field placed above a region list. Each change in the query text filters the list, and
 * clicks on list entries are exposed through getClickObservable.
 */
package ee.galrazo.app.android.widget.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Region;

import io.reactivex.Observable;

public class RegionPickerView extends LinearLayout {

    @BindView(R.id.phoneRegionPickerFilter) SearchView filterView;

    @BindView(R.id.phoneRegionPickerList) RegionListView listView;

    public RegionPickerView(Context context) {
        this(context, null);
    }

    public RegionPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_phone_region_picker, this);
        // Binding must follow the inflate, because the listener below uses both filterView and
        // listView.
        ButterKnife.bind(this);
        filterView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter.filter runs asynchronously; an empty query restores the full list.
                listView.getFilter().filter(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action; filtering already follows every text change.
                return true;
            }

        });
    }

    public Observable<Region> getClickObservable() {
        // Hands out the list's click subject directly, so subscribers receive the clicked regions.
        return listView.getClickObservable();
    }

}
