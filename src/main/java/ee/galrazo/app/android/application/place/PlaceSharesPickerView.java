/*
 * Edits the list of phone numbers a place is shared with. Numbers are typed into a field that
 * suggests matching phone contacts, checked when the add button is pressed, and appended to a
 * RecyclerView whose rows each carry a delete button. setPhoneNos seeds both the list and a
 * baseline. Pressing back while the list differs from that baseline shows an unsaved-changes
 * dialog whose confirm button leaves, while onDoneButtonClick hands the list back as navigation
 * temp data. The view requests contacts permission on attach, listens for go-back while attached,
 * and saves the list and dialog state across recreation.
 */
package ee.galrazo.app.android.application.place;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.utils.DialogUtils;
import ee.galrazo.app.android.utils.TintUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.widget.ItemManager;

import java.util.List;

import javax.inject.Inject;

public class PlaceSharesPickerView extends LinearLayout
    implements Stateful, NavigationService.OnGoBackListener
{
    @BindView(R.id.placeSharesPickerPhoneNoLabel) TextInputLayout phoneNoLabelView;
    @BindView(R.id.placeSharesPickerPhoneNo) AutoCompleteTextView phoneNoView;
    @BindView(R.id.placeSharesPickerCreateButton) ImageButton createButton;
    @BindView(R.id.placeSharesPickerList) RecyclerView listView;

    @Inject NavigationService navigationService;
    @Inject ActivityService activityService;

    private final PhoneNoAdapter adapter;
    private final Dialog unsavedChangesDialog;

    /**
     * The only runtime permission requested on attach; contact suggestions need it.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    private List<String> originalPhoneNos;

    public PlaceSharesPickerView(Context context)
    {
        this(context, null);
    }

    public PlaceSharesPickerView(Context context, @Nullable AttributeSet attributeSet)
    {
        this(context, attributeSet, 0);
    }

    public PlaceSharesPickerView(Context context, @Nullable AttributeSet attributeSet, int defStyle)
    {
        super(context, attributeSet, defStyle);

        Application.getApplicationComponent(context).inject(this);

        setOrientation(VERTICAL);

        inflate(context, R.layout.place_shares_picker, this);
        ButterKnife.bind(this);

        // Starts with no cursor. Each suggestion row shows the contact's name in text1 and the
        // number in text2, filled from the cursors that ContactsProvider returns.
        SimpleCursorAdapter phoneNoAdapter = new SimpleCursorAdapter(context,
            android.R.layout.simple_list_item_2, null, new String[]
            {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
            new int[]{android.R.id.text1, android.R.id.text2}, 0);

        ContactsProvider contactsProvider = new ContactsProvider(context.getContentResolver());

        // One provider both runs the query for the typed text and turns a picked suggestion into
        // its number.
        phoneNoAdapter.setFilterQueryProvider(contactsProvider);
        phoneNoAdapter.setCursorToStringConverter(contactsProvider);

        phoneNoView.setAdapter(phoneNoAdapter);

        TintUtils.tint(context, createButton.getDrawable(), android.R.attr.textColorSecondary);

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter = new PhoneNoAdapter());

        // Confirming discards the edits and leaves through goBack, which unregisters this view
        // first so onGoBack is not consulted again.
        unsavedChangesDialog = DialogUtils.unsavedChangesDialog(context, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                goBack();
            }
        });
    }

    public void setPhoneNos(List<String> phoneNos)
    {
        // The given list becomes both the displayed items and the baseline that onGoBack compares
        // against.
        originalPhoneNos = phoneNos;
        adapter.itemManager.set(phoneNos);
    }

    public List<String> getPhoneNos()
    {
        return adapter.itemManager.get();
    }

    public void onDoneButtonClick()
    {
        // The list is stored before leaving. goBack unregisters this view first, so Done does not
        // pass through the unsaved-changes check.
        navigationService.setTempData(getPhoneNos());
        goBack();
    }

    @OnClick(R.id.placeSharesPickerCreateButton)
    void onCreateButtonClick()
    {
        // Spaces are stripped before validation, so "+1 555 0100" is checked and stored as
        // "+15550100". Text that fails isGlobalPhoneNumber leaves the field and the list untouched
        // and shows an error on the label.
        String phoneNo = phoneNoView.getText().toString().replace(" ", "");
        if(!PhoneNumberUtils.isGlobalPhoneNumber(phoneNo))
        {
            phoneNoLabelView.setError(getResources().getString(R.string.enter_correct_number));
            return;
        }

        phoneNoView.setText(null);
        adapter.itemManager.append(phoneNo);
    }

    void goBack()
    {
        // This view is unregistered before navigating, so its own onGoBack is not asked to block
        // the exit.
        navigationService.removeOnGoBackListener(this);
        navigationService.goBack(getContext());
    }

    @Override
    public boolean onGoBack()
    {
        // List.equals compares element by element in order, so a reordered list also counts as
        // changed. Returning true after showing the dialog reports the back press as handled.
        if(!adapter.itemManager.get().equals(originalPhoneNos))
        {
            unsavedChangesDialog.show();
            return true;
        }

        return false;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Checked on every attach, and requested through the activity from ActivityService with
        // request code 0. While the permission is missing, the contact query has no suggestions to
        // offer.
        if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(activityService.getActivity(), PERMISSIONS, 0);
        }

        // Paired with the removal in onDetachedFromWindow and goBack, so only an attached view is
        // asked about back presses.
        navigationService.addOnGoBackListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        navigationService.removeOnGoBackListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out)
    {
        // The list goes first and the dialog bundle second; onRestoreState reads them in the same
        // order.
        out.writeStringList(adapter.itemManager.get());
        out.writeBundle(unsavedChangesDialog.onSaveInstanceState());
    }

    @Override
    public void onRestoreState(Parcel in)
    {
        adapter.itemManager.set(in.createStringArrayList());
        // The view's class loader is passed so that the bundle's contents can be unmarshalled.
        unsavedChangesDialog.onRestoreInstanceState(in.readBundle(getClass().getClassLoader()));
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Shows the strings kept by itemManager, which is built with this adapter; each row shows one
     * number and a delete button.
     */
    static class PhoneNoAdapter extends RecyclerView.Adapter<PhoneNoAdapter.PhoneNoViewHolder>
    {
        final ItemManager<String> itemManager = new ItemManager<>(this);

        @Override
        public PhoneNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new PhoneNoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_shares_picker_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final PhoneNoViewHolder holder, int position)
        {
            String phoneNo = itemManager.get(position);

            holder.phoneNoView.setText(phoneNo);

            // Each bind tints the delete icon with the theme's secondary text colour, the same
            // colour the constructor gives the add button.
            TintUtils.tint(holder.itemView.getContext(), holder.deleteButton.getDrawable(), android.R.attr.textColorSecondary);

            // Setting the listener on each bind replaces the one left over from the row's previous
            // use.
            holder.deleteButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read at click time because the bound position goes stale
                        // once earlier rows are removed. A tap while a layout is pending
                        // (NO_POSITION) removes nothing.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            itemManager.remove(holder.getAdapterPosition());
                        }
                    }
                }
            );
        }

        @Override
        public int getItemCount()
        {
            return itemManager.size();
        }

        static class PhoneNoViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.placeSharesPickerListItemPhoneNo) TextView phoneNoView;
            @BindView(R.id.placeSharesPickerListItemDeleteButton) ImageButton deleteButton;

            PhoneNoViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Supplies contact suggestions for the number field. runQuery finds phone entries whose number
     * or display name contains the typed text, and convertToString puts the picked entry's number
     * into the field.
     */
    static class ContactsProvider implements FilterQueryProvider, SimpleCursorAdapter.CursorToStringConverter
    {
        /**
         * Both placeholders receive the same pattern, so one typed text can match either column.
         */
        static final String SELECTION = ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ? OR " + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
        /**
         * _ID is included because cursor adapters need an _id column.
         */
        static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        };

        private final ContentResolver contentResolver;

        ContactsProvider(ContentResolver contactResolver)
        {
            this.contentResolver = contactResolver;
        }

        @Override
        public Cursor runQuery(CharSequence constraint)
        {
            if(TextUtils.isEmpty(constraint))
            {
                // Null or empty text yields no cursor, so nothing is suggested.
                return null;
            }

            // Wraps the text for a contains match: "55" becomes "%55%" and matches any number or
            // name containing 55. The pattern goes in as a selection argument rather than being
            // spliced into the SQL, but a % or _ the user types still acts as a wildcard.
            String constraintEscaped = "%" + constraint.toString() + "%";

            try
            {
                return contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    SELECTION,
                    new String[]{constraintEscaped, constraintEscaped},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                );
            }
            catch(SecurityException e)
            {
                // Without the contacts permission no suggestions show.
                return null;
            }
        }

        @Override
        public CharSequence convertToString(Cursor cursor)
        {
            // Picking a suggestion fills the field with the number column, not with the name shown
            // above it.
            return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
    }
}
