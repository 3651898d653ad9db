/*
 * Adapts two parallel string lists, times and log entries, to list rows. Each row shows the time
 * and the entry found at the same index.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ee.galrazo.app.android.Activity;
import ee.galrazo.app.android.R;

import java.util.LinkedList;

public class TrackerLogAdapter extends ArrayAdapter{

    private final Activity context;
    /**
     * The info list must be at least as long as the time list: getCount uses timeArray's size, and
     * getView reads infoArray at the same index.
     */
    private LinkedList<String> timeArray;
    private LinkedList<String> infoArray;
    private int count;



    public TrackerLogAdapter(Activity context, LinkedList<String> times, LinkedList<String> infos) {
        super(context, R.layout.tracker_log, times);
        this.context = context;
        timeArray = times;
        infoArray = infos;
    }

    /**
     * These setters replace the references used by getView, getItem and getCount. The ArrayAdapter
     * superclass still holds the list passed to the constructor.
     */
    public void setTimeData(LinkedList<String> values) {
        timeArray = values;
    }

    public void setInfoData(LinkedList<String> values) {
        infoArray = values;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call, and the view passed in for reuse is not used.
        View rowView = this.context.getLayoutInflater().inflate(R.layout.tracker_log_row,null);

        TextView time = (TextView) rowView.findViewById(R.id.trackerTimeLog);
        TextView info = (TextView) rowView.findViewById(R.id.trackerInfoLog);

        time.setText(timeArray.get(position));
        info.setText(infoArray.get(position));

        return rowView;
    }

    @Override
    public String getItem(int index) {
        return timeArray.get(index);
    }

    @Override
    public int getCount() {
        return timeArray.size();
    }

    @Override
    public long getItemId(int position){
        return position;
    }

}
