/*
 * Shows how many phone numbers are selected and, when tapped, opens PlaceSharesScreen with the
 * current list. On attach it takes any list left in the NavigationService temp data, which lets a
 * result from that screen replace the list; otherwise it redisplays its own list. The list is kept
 * in saved instance state through the Stateful hooks, which ViewSavedState calls around the
 * superclass state.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;

import java.util.List;

import javax.inject.Inject;

public class PlaceSharesView extends LinearLayout implements Stateful {
  @BindView(R.id.placeSharesCount) TextView countView;

  @Inject NavigationService navigationService;

  private List<String> phoneNos;

  public PlaceSharesView(Context context) {
    this(context, null);
  }

  public PlaceSharesView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PlaceSharesView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    Application.getApplicationComponent(context).inject(this);
    inflate(context, R.layout.place_shares, this);
    ButterKnife.bind(this);
  }

  public void setPhoneNos(List<String> phoneNos) {
    this.phoneNos = phoneNos;
    // phoneNos must not be null here, because its size is read for the count, and an empty list
    // shows 0.
    countView.setText(String.valueOf(phoneNos.size()));
  }

  public List<String> getPhoneNos() {
    return phoneNos;
  }

  @OnClick void onClick() {
    navigationService.go(getContext(), PlaceSharesScreen.create(phoneNos));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // This is an unchecked cast, so any temp data that is set is expected to be a string list.
    List<String> tempData = (List<String>) navigationService.getTempData();
    if (tempData != null) {
      setPhoneNos(tempData);
    } else {
      // Reapplying the stored list refreshes the count after a restore, because onRestoreState
      // only sets the field.
      setPhoneNos(phoneNos);
    }
  }

  @Override
  public void onSaveState(Parcel dest) {
    dest.writeStringList(phoneNos);
  }

  @Override
  public void onRestoreState(Parcel in) {
    phoneNos = in.createStringArrayList();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }
}
