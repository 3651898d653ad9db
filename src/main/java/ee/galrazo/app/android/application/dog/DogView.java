/*
 * Shows one dog's profile as a scrolling screen. At the top is a header with the dog's name, birth
 * date, breed and a gender icon; below it is an expandable list whose three groups hold
 * vaccination, vet-visit and show rows. The constructor injects the services, inflates the layout
 * and wires every listener. setDog must be called afterwards to fill the header and to append the
 * dog's stored rows to the groups that ExpandableDogListDataPump built. Adding a row through a
 * group's add dialog, or deleting one through a child click, edits the shared
 * expandableDogListDetail map in place, builds an updated Dog, saves it through TaskManager under
 * updateDogTaskId and reopens DogScreen with that copy. Deleting the whole dog and the back button
 * use the same TaskManager, whose listeners are attached when the view joins a window and detached
 * when it leaves.
 */
package ee.galrazo.app.android.application.dog;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.DogTableObject;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Extends NestedScrollView so the header and the expandable list scroll as one surface. Implements
 * Stateful so that the delete task id survives view recreation through onSaveState and
 * onRestoreState.
 */
public class DogView extends NestedScrollView implements Stateful {

    /**
     * ButterKnife binds these fields in the three-argument constructor, right after the layout is
     * inflated; they are null before that step.
     */
    @BindView(R.id.dogGender) ImageView dogGenderView;
    @BindView(R.id.dogName) TextView dogNameView;
    @BindView(R.id.dogBirth) TextView dogBirthView;
    @BindView(R.id.dogBreed) TextView dogBreedView;

    /**
     * The application component fills these at the very start of the three-argument constructor,
     * before any listener that uses them is created.
     */
    @Inject DeviceSettings deviceSettings;
    @Inject NavigationService navigationService;
    @Inject TaskManager taskManager;
    @Inject DogRepository dogRepository;
    @Inject TrackerRepository trackerRepository;
    @Inject Formatter formatter;
    /**
     * A new instance is created on each attach, then disposed and set to null on detach, so it is
     * null whenever the view is not in a window.
     */
    private CompositeDisposable disposables;

    /**
     * Only setDog assigns this, and it stays null until then. The add and delete handlers check it
     * before saving, but onGoBackButtonClick and deleteDog read it without a check, so they need
     * setDog to have run first.
     */
    private Dog dog;

    /**
     * Each instance starts with a random id; onRestoreState replaces it with the saved one so a
     * recreated view reattaches to the same delete task.
     */
    private String deleteTaskId = UUID.randomUUID().toString();
    private String goToTrackerId = UUID.randomUUID().toString();
    /**
     * All saves in this view share this one id: each added row, each deleted row and the back
     * button start their update under it.
     */
    private String updateDogTaskId = UUID.randomUUID().toString();

    /**
     * Package-private state shared between the constructor's anonymous listeners and setDog. The
     * detail map is the adapter's backing data, so changing one of its lists changes what the rows
     * show.
     */
    ExpandableListView expandableDogListView;
    /**
     * The LinkedHashMap keeps the keys in the order the data pump inserted them, and the title
     * list and the group positions depend on that order.
     */
    LinkedHashMap<String, List<DogTableObject>> expandableDogListDetail;
    /**
     * Copied from the map's keys in insertion order. The handlers below find lists by string key
     * but are chosen by group position, so they assume position 0 is the vaccine group, 1 the vet
     * group and 2 the show group.
     */
    List<String> expandableDogListTitle;
    ExpandableListAdapter expandableDogListAdapter;

    /**
     * Passes no attributes to the two-argument constructor, which passes defStyle 0 to the
     * three-argument one, where all the setup happens.
     */
    public DogView(Context context) {
        this(context, null);
    }

    public DogView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Asks Android for the locale's preferred pattern with month, day, four-digit year, 12-hour
     * time and an AM/PM marker, so field order and separators vary by locale.
     * getBestDateTimePattern needs API 18, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getDateFormat(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy hh:mm:ss aa");
    }

    /**
     * Same lookup as getDateFormat, but the skeleton holds only the date fields, so the result has
     * no time part.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getDateFormatNoTime(Locale locale) {
        return DateFormat.getBestDateTimePattern(locale, "MM/dd/yyyy");
    }

    /**
     * The order of steps matters. Injection comes first so every listener built below can reach
     * the services. The layout is inflated into this view next, and binding comes last, because
     * ButterKnife can only find views that already exist.
     */
    public DogView(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Application.getApplicationComponent(context).inject(this);

        // With fill-viewport on, a short profile still stretches its child to the full visible
        // height instead of leaving a gap below it.
        setFillViewport(true);
        inflate(context, R.layout.dog, this);
        ButterKnife.bind(this);

        // The dog is read when the click happens, not here, so the info screen gets whatever
        // setDog stored after construction.
        LinearLayout dogInfoLayout = (LinearLayout) findViewById(R.id.dogInfoContainer);
        dogInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationService.go(context, DogInfoScreen.create(dog));
            }
        });

        expandableDogListView = (ExpandableListView)findViewById(R.id.dog_expandable);
        // The pump supplies the starting groups and rows; setDog later appends the dog's own rows
        // to these same list objects.
        expandableDogListDetail = ExpandableDogListDataPump.getData(context);
        expandableDogListTitle = new ArrayList<>(expandableDogListDetail.keySet());
        // This anonymous subclass supplies the adapter's click callbacks. In each callback,
        // position is the index of the group that was clicked.
        expandableDogListAdapter = new CustomExpandableDogListAdapter(getContext(), expandableDogListTitle, expandableDogListDetail) {

            // Toggles the group. isExpanded is the state before the tap, so an expanded group
            // collapses and its arrow turns from 90 back to 0 degrees, and the reverse for a
            // collapsed one.
            @Override
            public void onIndicatorClick(View view, boolean isExpanded, int position) {
                if(isExpanded) {
                    expandableDogListView.collapseGroup(position);
                    rotateClosed(view);
                } else {
                    expandableDogListView.expandGroup(position);
                    rotateOpen(view);
                }
            }

            // A tap on the group title does exactly what a tap on the arrow does.
            @Override
            public void onTextClick(View view, boolean isExpanded, int position) {
                if(isExpanded) {
                    expandableDogListView.collapseGroup(position);
                    rotateClosed(view);
                } else {
                    expandableDogListView.expandGroup(position);
                    rotateOpen(view);
                }
            }

            // Opens an add form for the group at position. Positions 0, 1 and 2 each build their
            // own dialog, and any other position does nothing. isExpanded is not read here.
            @Override
            public void onAddIndicatorClick(boolean isExpanded, final int position) {

                // The vaccine form has a first date, a free-text field and a next date. Both date
                // fields are TextViews that only the date pickers fill, so the user cannot type a
                // date by hand.
                if(position == 0) {
                    Timber.i("Adding vaccine list item");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    final TextView datePicker = new TextView(context);
                    final EditText input1 = new EditText(context);
                    final TextView datePicker2 = new TextView(context);

                    datePicker.setHint(R.string.dog_vaccine_first_date);
                    input1.setHint(R.string.dog_vaccine_input_hint);
                    datePicker2.setHint(R.string.dog_vaccine_next_date);
                    datePicker.setTextSize(18);
                    datePicker.setPadding(12,40,0,20);
                    datePicker2.setTextSize(18);
                    datePicker2.setPadding(12,40,0,20);
                    // DatePicker reports months from zero, hence month+1. For example, day 5 with
                    // month index 2 becomes the text 5.3 followed by the year, with no zero
                    // padding.
                    final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker picker, int year, int month, int day) {
                            Timber.i("Date set");
                            String yearString = String.valueOf(year);
                            String monthString = String.valueOf(month+1);
                            String dayString = String.valueOf(day);
                            datePicker.setText(dayString+"."+monthString+"."+yearString);
                        }
                    };
                    datePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker always opens on today's date; it does not start from a
                            // date already shown in the field.
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dialog = new DatePickerDialog(
                                    context,
                                    android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                    dateListener,
                                    year,month,day
                            );
                            // The transparent window background means only the Holo dialog's own
                            // panel is drawn, with no extra frame around it.
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(Color.TRANSPARENT)
                            );
                            dialog.show();
                        }
                    });
                    // A second listener is needed because the next-date field is a different view;
                    // it writes the same day.month.year text as the first.
                    final DatePickerDialog.OnDateSetListener dateListener2 = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            Timber.i("Date set");
                            String yearString = String.valueOf(year);
                            String monthString = String.valueOf(month+1);
                            String dayString = String.valueOf(day);
                            datePicker2.setText(dayString+"."+monthString+"."+yearString);
                        }
                    };
                    datePicker2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dialog = new DatePickerDialog(
                                    context,
                                    android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                    dateListener2,
                                    year,month,day
                            );
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(Color.TRANSPARENT)
                            );
                            dialog.show();
                        }
                    });

                    linearLayout.addView(datePicker);
                    linearLayout.addView(input1);
                    linearLayout.addView(datePicker2);

                    // Both OK and Cancel close the dialog, so returning early from OK simply
                    // discards what was entered.
                    builder.setView(linearLayout);
                    builder.setTitle(R.string.dog_add_vaccination_title);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            // The first date is the only required field. It becomes field1, which
                            // is the sort key below, so an entry without it is never added.
                            if(TextUtils.isEmpty(datePicker.getText())) return;
                            DogTableObject obj = new DogTableObject(datePicker.getText().toString(), input1.getText().toString(), datePicker2.getText().toString());
                            // Appends the new row to the live list the adapter shows, then
                            // collapses the group so it redraws with that row the next time it
                            // opens.
                            expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vaccine_list_name)).add(obj);
                            expandableDogListView.collapseGroup(position);
                            expandableDogListView.refreshDrawableState();

                            List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vaccine_list_name));
                            // If the list still starts with the header row (its first field equals
                            // the first ';'-separated part of the header string), that row is
                            // removed so it is neither sorted nor saved. Only index 0 is checked,
                            // and the removal also changes the displayed list.
                            if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_vaccine_header).split(";")[0])) {
                                dogList.remove(0);
                            }

                            Timber.i(dogList.get(0).getField1());


                            // newest date first; dates are written as day.month.year
                            Collections.sort(dogList, new Comparator<DogTableObject>() {
                                // When parsing, SimpleDateFormat ignores how many times a pattern
                                // letter repeats if the fields are separated, so unpadded picker
                                // text such as 5.3 plus a year still parses. The pattern uses the
                                // default locale.
                                SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
                                @Override
                                public int compare(DogTableObject o1, DogTableObject o2) {
                                    try {
                                        // Comparing o2 to o1 gives a descending order. Any entry
                                        // whose first field does not parse makes the sort throw
                                        // IllegalArgumentException out of the OK handler.
                                        return f.parse(o2.getField1()).compareTo(f.parse(o1.getField1()));
                                    } catch (ParseException e) {
                                        throw new IllegalArgumentException(e);
                                    }
                                }
                            });

                            // If no dog is set, the new row exists only in memory. Otherwise the
                            // dog is copied with its vaccines replaced by the sorted list, saved
                            // under updateDogTaskId, and DogScreen opens for the copy without
                            // waiting for the save to finish.
                            if(dog != null) {
                                final Dog updatedDog = Dog.builder(dog).setVaccines(dogList).build();
                                taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                navigationService.go(getContext(), DogScreen.create(updatedDog));
                            }

                        }
                    });

                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // The vet form has a date plus treatment and vet text fields. The stored entry
                // keeps date, treatment and vet, in that order, as its three fields.
                if(position == 1) {
                    Timber.i("Adding vet list item");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    final TextView datePicker = new TextView(context);
                    final EditText input1 = new EditText(context);
                    final EditText input2 = new EditText(context);

                    datePicker.setHint(R.string.dog_date);
                    input1.setHint(R.string.dog_vet_treatment);
                    input2.setHint(R.string.dog_vet);
                    datePicker.setTextSize(18);
                    datePicker.setPadding(12,40,0,20);
                    // Handles the date the same way as the vaccine form: the month index gets one
                    // added and the text is written as day.month.year.
                    final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker picker, int year, int month, int day) {
                            Timber.i("Date set");
                            String yearString = String.valueOf(year);
                            String monthString = String.valueOf(month+1);
                            String dayString = String.valueOf(day);
                            datePicker.setText(dayString+"."+monthString+"."+yearString);
                        }
                    };
                    datePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dialog = new DatePickerDialog(
                                    context,
                                    android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                    dateListener,
                                    year,month,day
                            );
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(Color.TRANSPARENT)
                            );
                            dialog.show();
                        }
                    });

                    linearLayout.addView(datePicker);
                    linearLayout.addView(input1);
                    linearLayout.addView(input2);

                    builder.setView(linearLayout);
                    builder.setTitle(R.string.dog_add_medical_title);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            // As with vaccines, an entry without a date is dropped and only the
                            // date is required.
                            if(TextUtils.isEmpty(datePicker.getText())) return;
                            DogTableObject obj = new DogTableObject(datePicker.getText().toString(), input1.getText().toString(), input2.getText().toString());
                            expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vet_list_name)).add(obj);
                            expandableDogListView.collapseGroup(position);
                            expandableDogListView.refreshDrawableState();

                            List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vet_list_name));
                            // Removes the vet group's header row if it is still first, matching on
                            // the first ';'-separated part of the vet header string.
                            if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_vet_header).split(";")[0])) {
                                dogList.remove(0);
                            }

                            Timber.i(dogList.toString());



                            // Sorts newest date first, exactly as the vaccine list does, and fails
                            // the same way on a date that cannot be parsed.
                            Collections.sort(dogList, new Comparator<DogTableObject>() {
                                SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
                                @Override
                                public int compare(DogTableObject o1, DogTableObject o2) {
                                    try {
                                        return f.parse(o2.getField1()).compareTo(f.parse(o1.getField1()));
                                    } catch (ParseException e) {
                                        throw new IllegalArgumentException(e);
                                    }
                                }
                            });
                            // The sorted list is saved as the dog's medical cases, then DogScreen
                            // opens for the updated copy.
                            if(dog != null) {
                                final Dog updatedDog = Dog.builder(dog).setMedicalCases(dogList).build();
                                taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                navigationService.go(getContext(), DogScreen.create(updatedDog));
                            }

                        }
                    });

                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                // The show form has a date, a location and a result. The entry stores them in that
                // order, and the dialog title and hints come from the show strings.
                if(position == 2) {
                    Timber.i("Adding list item");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);

                    final TextView datePicker = new TextView(context);
                    final EditText input1 = new EditText(context);
                    final EditText input2 = new EditText(context);

                    datePicker.setHint(R.string.dog_date);
                    input1.setHint(R.string.dog_show_location);
                    input2.setHint(R.string.dog_show_result);
                    datePicker.setTextSize(18);
                    datePicker.setPadding(12,40,0,20);
                    final DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker picker, int year, int month, int day) {
                            Timber.i("Date set");
                            String yearString = String.valueOf(year);
                            String monthString = String.valueOf(month+1);
                            String dayString = String.valueOf(day);
                            datePicker.setText(dayString+"."+monthString+"."+yearString);
                        }
                    };
                    datePicker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Calendar calendar = Calendar.getInstance();
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);
                            DatePickerDialog dialog = new DatePickerDialog(
                                    context,
                                    android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                                    dateListener,
                                    year,month,day
                            );
                            dialog.getWindow().setBackgroundDrawable(
                                    new ColorDrawable(Color.TRANSPARENT)
                            );
                            dialog.show();
                        }
                    });

                    linearLayout.addView(datePicker);
                    linearLayout.addView(input1);
                    linearLayout.addView(input2);

                    builder.setView(linearLayout);
                    builder.setTitle(R.string.dog_show_add_title);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            // The same required-date rule applies: an empty date means nothing is
                            // added or saved.
                            if(TextUtils.isEmpty(datePicker.getText())) return;
                            DogTableObject obj = new DogTableObject(datePicker.getText().toString(), input1.getText().toString(), input2.getText().toString());
                            expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_show_list_name)).add(obj);
                            expandableDogListView.collapseGroup(position);
                            expandableDogListView.refreshDrawableState();

                            List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_show_list_name));
                            // Removes the show group's header row if it sits at index 0, so only
                            // real show entries are sorted and saved.
                            if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_show_header).split(";")[0])) {
                                dogList.remove(0);
                            }

                            Timber.i(dogList.toString());

                            // Sorts shows newest first using the same day.month.year parsing as
                            // the other two groups.
                            Collections.sort(dogList, new Comparator<DogTableObject>() {
                                SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
                                @Override
                                public int compare(DogTableObject o1, DogTableObject o2) {
                                    try {
                                        return f.parse(o2.getField1()).compareTo(f.parse(o1.getField1()));
                                    } catch (ParseException e) {
                                        throw new IllegalArgumentException(e);
                                    }
                                }
                            });
                            if(dog != null) {
                                // The sorted list replaces the dog's shows. The save and the
                                // navigation then follow the same path as the other groups.
                                final Dog updatedDog = Dog.builder(dog).setShows(dogList).build();
                                taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                navigationService.go(getContext(), DogScreen.create(updatedDog));
                            }

                        }
                    });

                    builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        };

        // The adapter is attached once its callbacks exist. The expand and collapse listeners
        // below have empty bodies, so only the adapter callbacks above open and close groups.
        expandableDogListView.setAdapter(expandableDogListAdapter);
        expandableDogListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
            }
        });
        expandableDogListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int i) {}
        });
        // Tapping a row offers to delete it, except on the group's header row, which is recognised
        // by its first field and ignores taps. groupPosition and childPosition are final so the
        // Delete handler acts on the row that was tapped.
        expandableDogListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, final int groupPosition, final int childPosition, long l) {
                if(groupPosition == 0) {
                    Timber.i("child clicked");
                    List<DogTableObject> list = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vaccine_list_name));
                    // childPosition indexes the same list the adapter draws, so this returns the
                    // row that was tapped.
                    DogTableObject obj = list.get(childPosition);
                    if(!obj.getField1().equals(getContext().getResources().getString(R.string.dog_vaccine_header).split(";")[0])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.dog_delete);
                        builder.setMessage(R.string.dog_remove_vaccine);
                        // The Delete label is a literal string, while the title, message and
                        // Cancel label come from resources.
                        builder.setPositiveButton("Delete",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Removes the row by the index captured at tap time, then
                                        // collapses the group so it redraws without that row.
                                        expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vaccine_list_name)).remove(childPosition);
                                        expandableDogListView.collapseGroup(groupPosition);
                                        expandableDogListView.refreshDrawableState();
                                        dialog.dismiss();

                                        List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vaccine_list_name));
                                        // Removes the header row if it is still first, so the
                                        // saved vaccines hold only real entries. There is no
                                        // re-sort, because removing a row keeps the remaining
                                        // order.
                                        if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_vaccine_header).split(";")[0])) {
                                            dogList.remove(0);
                                        }

                                        // If a dog is set, its vaccines are replaced by the
                                        // trimmed list, the copy is saved under updateDogTaskId,
                                        // and DogScreen opens for it.
                                        if(dog != null) {
                                            final Dog updatedDog = Dog.builder(dog).setVaccines(dogList).build();
                                            taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                            navigationService.go(getContext(), DogScreen.create(updatedDog));
                                        }

                                    }
                                });

                        builder.setNegativeButton(context.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
                if(groupPosition == 1) {
                    Timber.i("child clicked");
                    List<DogTableObject> list = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vet_list_name));
                    DogTableObject obj = list.get(childPosition);
                    // Vet rows follow the same rule: the header row is matched against the vet
                    // header's first field and ignores taps.
                    if(!obj.getField1().equals(getContext().getResources().getString(R.string.dog_vet_header).split(";")[0])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.dog_delete);
                        builder.setMessage(R.string.dog_remove_vet);
                        builder.setPositiveButton("Delete",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vet_list_name)).remove(childPosition);
                                        expandableDogListView.collapseGroup(groupPosition);
                                        expandableDogListView.refreshDrawableState();
                                        dialog.dismiss();

                                        List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_vet_list_name));
                                        if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_vet_header).split(";")[0])) {
                                            dogList.remove(0);
                                        }
                                        // The joined string returned here is not assigned or
                                        // passed anywhere.
                                        TextUtils.join("||", dogList);
                                        if(dog != null) {
                                            // The trimmed list becomes the dog's medical cases
                                            // before the save and the navigation.
                                            final Dog updatedDog = Dog.builder(dog).setMedicalCases(dogList).build();
                                            taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                            navigationService.go(getContext(), DogScreen.create(updatedDog));
                                        }

                                    }
                                });

                        builder.setNegativeButton(context.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
                if(groupPosition == 2) {
                    Timber.i("child clicked");
                    List<DogTableObject> list = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_show_list_name));
                    DogTableObject obj = list.get(childPosition);
                    // Show rows follow the same rule, using the show header's first ';'-separated
                    // part to recognise the header row.
                    if(!obj.getField1().equals(getContext().getResources().getString(R.string.dog_show_header).split(";")[0])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.dog_delete);
                        builder.setMessage(R.string.dog_remove_show);
                        builder.setPositiveButton("Delete",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_show_list_name)).remove(childPosition);
                                        expandableDogListView.collapseGroup(groupPosition);
                                        expandableDogListView.refreshDrawableState();
                                        dialog.dismiss();

                                        List<DogTableObject> dogList = expandableDogListDetail.get(getContext().getResources().getString(R.string.dog_show_list_name));
                                        if(dogList.get(0).getField1().equals(getContext().getResources().getString(R.string.dog_show_header).split(";")[0])) {
                                            dogList.remove(0);
                                        }
                                        if(dog != null) {
                                            // The trimmed list becomes the dog's shows, then the
                                            // save and DogScreen navigation run as in the other
                                            // groups.
                                            final Dog updatedDog = Dog.builder(dog).setShows(dogList).build();
                                            taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
                                            navigationService.go(getContext(), DogScreen.create(updatedDog));
                                        }
                                    }
                                }
                        );

                        builder.setNegativeButton(context.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
                // Returning true marks every child click as handled, including taps on header rows
                // and on any group past the third.
                return true;
            }
        });


    }

    /**
     * Fills the header and appends the dog's rows. The context argument, not getContext, is used
     * to look up the group keys. Each call appends again, so calling it twice on one view shows
     * the rows twice.
     */
    public void setDog(Dog dog, Context context) {
        this.dog = dog;
        dogNameView.setText(dog.fullName());
        dogBirthView.setText(dog.birthDate());
        dogBreedView.setText(dog.breed());

        Timber.i("DOG GENDER");
        Timber.i(dog.gender());

        // Each icon matches either of two literal gender strings. A gender that matches none of
        // the four leaves whatever icon the layout set.
        if(dog.gender().equals("Male") || (dog.gender().equals("Isane"))) dogGenderView.setImageResource(R.drawable.male_icon);
        if(dog.gender().equals("Female") || (dog.gender().equals("Emane"))) dogGenderView.setImageResource(R.drawable.female_icon);
        // The dog's rows go after anything the pump already placed in each group, such as a header
        // row. A null or empty list adds nothing.
        if(dog.vaccines() != null && dog.vaccines().size() > 0) {
            for(DogTableObject obj : dog.vaccines()) {
                expandableDogListDetail.get(context.getResources().getString(R.string.dog_vaccine_list_name)).add(obj);
            }
        }
        if(dog.medicalCases() != null && dog.medicalCases().size() > 0) {
            for(DogTableObject obj : dog.medicalCases()) {
                expandableDogListDetail.get(context.getResources().getString(R.string.dog_vet_list_name)).add(obj);
            }
        }
        if(dog.shows() != null && dog.shows().size() > 0) {
            for(DogTableObject obj : dog.shows()) {
                expandableDogListDetail.get(context.getResources().getString(R.string.dog_show_list_name)).add(obj);
            }
        }
    }

    public Dog getDog() {
        return dog;
    }


    /**
     * Called by the delete button; all the work happens in deleteDog.
     */
    public void onDeleteButtonClick() {
        Timber.i("Deleting dog");
        deleteDog();
    }

    /**
     * Turns the arrow icon inside the given row from 0 to 90 degrees about its own centre over 300
     * ms. Fill-after keeps it at 90 once the animation ends. The view passed in must contain
     * dogListItemExpandableIcon.
     */
    public void rotateOpen(View view) {
        ImageView icon = (ImageView) view.findViewById(R.id.dogListItemExpandableIcon);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        final RotateAnimation animRotate = new RotateAnimation(0.0f, 90.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animRotate.setDuration(300);
        animRotate.setFillAfter(true);
        animationSet.addAnimation(animRotate);
        icon.startAnimation(animationSet);
    }

    /**
     * The reverse of rotateOpen: it turns the icon from 90 back to 0 degrees with the same timing,
     * pivot and fill-after setting.
     */
    public void rotateClosed(View view) {
        ImageView icon = (ImageView) view.findViewById(R.id.dogListItemExpandableIcon);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        final RotateAnimation animRotate = new RotateAnimation(90.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animRotate.setDuration(300);
        animRotate.setFillAfter(true);
        animationSet.addAnimation(animRotate);
        icon.startAnimation(animationSet);
    }

    /**
     * Saves a copy of the dog with every field copied unchanged. Afterwards it returns to the dog
     * list without waiting for the save.
     */
    public void onGoBackButtonClick() {
        // dog must already be set, because this builder reads it without a null check.
        final Dog updatedDog = Dog.builder()
                .setOwnerTelNo(dog.ownerTelNo())
                .setFullName(dog.fullName())
                .setNickName(dog.nickName())
                .setBreed(dog.breed())
                .setBirthDate(dog.birthDate())
                .setGender(dog.gender())
                .setRegistrationCode(dog.registrationCode())
                .setTrackerIMEI(dog.trackerIMEI())
                .setTrackerTelNo(dog.trackerTelNo())
                .setChipTattooNr(dog.chipTattooNr())
                .setOffSpring(dog.offSpring())
                .setHuntResults(dog.huntResults())
                .setHuntTests(dog.huntTests())
                .setVaccines(dog.vaccines())
                .setMedicalCases(dog.medicalCases())
                .setShows(dog.shows())
                .setIsHuntingDog(dog.isHuntingDog())
                .setDescription(dog.description())
                .build();
        // Runs under the shared update id, so the update completable attached in
        // onAttachedToWindow covers this save as well.
        taskManager.start(updateDogTaskId, dogRepository.updateDog(updatedDog));
        navigationService.go(getContext(), DogListScreen.create());

    }

    /**
     * Two paths lead back to the dog list. A Handler posts navigation after 1000 ms whatever
     * happens to the delete, and the completable attached in onAttachedToWindow navigates when the
     * delete task completes. new Handler() uses the calling thread's Looper, which is the UI
     * thread for a button click.
     */
    void deleteDog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                navigationService.go(getContext(), DogListScreen.create());
            }
        }, 1000);

        // The delete starts after the delayed navigation is scheduled and runs under deleteTaskId,
        // the id that onSaveState keeps across recreation.
        taskManager.start(deleteTaskId, dogRepository.deleteDog(dog));
    }

    /**
     * Each time the view is attached, this creates a fresh disposable container and attaches
     * completion actions. The delete task returns to the dog list, and the update task's action is
     * empty. Both ids are also passed to windowProgress.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        disposables = new CompositeDisposable();

        taskManager.attachCompletable(deleteTaskId, new Action() {
            @Override
            public void run() throws Exception {
                navigationService.go(getContext(), DogListScreen.create());
            }
        });
        taskManager.windowProgress(deleteTaskId);

        taskManager.attachCompletable(updateDogTaskId, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
        taskManager.windowProgress(updateDogTaskId);

    }

    /**
     * Detaches the delete task first, then disposes and clears the container; the superclass call
     * comes last.
     */
    @Override
    protected void onDetachedFromWindow() {

        taskManager.detach(deleteTaskId);

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        super.onDetachedFromWindow();
    }


    /**
     * Writes only deleteTaskId, and onRestoreState reads the same single string back. The other
     * two ids get new random values when the view is recreated.
     */
    @Override
    public void onSaveState(Parcel parcel) {
        parcel.writeString(deleteTaskId);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        deleteTaskId = parcel.readString();
    }

    /**
     * Passes this Stateful view and the superclass state to ViewSavedState. onRestoreInstanceState
     * unwraps what this produces before handing the rest to the superclass.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, parcelable));
    }
}
