/*
 * Builds the data for a three-group expandable dog list. Each group title comes from a string
 * resource and maps to a list holding one DogTableObject. That object's three constructor
 * arguments come from splitting another string resource on semicolons. A LinkedHashMap keeps the
 * groups in the order they are put: vaccine, vet, then show.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.DogTableObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableDogListDataPump {

    public static LinkedHashMap<String,List<DogTableObject>> getData(Context context) {
        LinkedHashMap<String,List<DogTableObject>> expandableListDetail = new LinkedHashMap<>();

        String vaccineRawData = context.getResources().getString(R.string.dog_vaccine_header);
        // Each header resource needs at least three semicolon-separated parts, and only the first
        // three are used: "a;b;c;d" gives a, b and c. split drops trailing empty strings, so
        // "a;b;" yields two parts, and the indexing below throws ArrayIndexOutOfBoundsException.
        String[] vaccineData = vaccineRawData.split(";");

        List<DogTableObject> vaccineList = new ArrayList<>();
        vaccineList.add(new DogTableObject(vaccineData[0], vaccineData[1], vaccineData[2]));

        String vetRawData = context.getResources().getString(R.string.dog_vet_header);
        String[] vetData = vetRawData.split(";");

        List<DogTableObject> vetList = new ArrayList<>();
        vetList.add(new DogTableObject(vetData[0], vetData[1], vetData[2]));

        String showRawData = context.getResources().getString(R.string.dog_show_header);
        String[] showData = (showRawData.split(";"));

        List<DogTableObject> showList = new ArrayList<>();
        showList.add(new DogTableObject(showData[0], showData[1], showData[2]));

        // These puts fix the order of the groups. If two title resources hold equal text, the
        // later put replaces the earlier list and only two groups remain.
        expandableListDetail.put(context.getResources().getString(R.string.dog_vaccine_list_name), vaccineList);
        expandableListDetail.put(context.getResources().getString(R.string.dog_vet_list_name), vetList);
        expandableListDetail.put(context.getResources().getString(R.string.dog_show_list_name), showList);

        return expandableListDetail;
    }
}
