/*
 * Collects screen views and named events with optional string parameters and writes each one as an
 * info line through Timber. An event is either a plain name from the constants or an Event built
 * with chained put calls, which keep their insertion order.
 */
package ee.galrazo.app.android.interfaces;

import android.app.Application;
import android.content.res.Resources;

import ee.galrazo.app.android.model.Business;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Records screens and events. There is no analytics backend: everything goes to the log.
 */
public class AnalyticsService {

  /**
   * These names go to sendEvent(String), and each one produces an event with no parameters.
   */
  public static final String EVENT_COMPASS = "compass";
  public static final String EVENT_HUNT_START_SUCCESS = "hunt_start_success";
  public static final String EVENT_HUNT_START_FAILURE = "hunt_start_failure";
  public static final String EVENT_HUNT_JOIN_SUCCESS = "hunt_join_success";
  public static final String EVENT_HUNT_JOIN_FAILURE = "hunt_join_failure";
  public static final String EVENT_HUNT_FINISH_SUCCESS = "hunt_finish_success";
  public static final String EVENT_HUNT_FINISH_FAILURE = "hunt_finish_failure";
  public static final String EVENT_HUNT_LEAVE_SUCCESS = "hunt_leave_success";
  public static final String EVENT_HUNT_LEAVE_FAILURE = "hunt_leave_failure";

  private final Application application;

  public AnalyticsService(Application application) {
    this.application = application;
  }

  /**
   * The screen is named by the id of its view, as a resource name when it has one.
   */
  public void sendScreen(int viewId) {
    String name;
    // An id with no resource entry makes getResourceEntryName throw NotFoundException; the bare
    // number is logged instead, e.g. "12345".
    try {
      name = application.getResources().getResourceEntryName(viewId);
    } catch (Resources.NotFoundException e) {
      name = Integer.toString(viewId);
    }
    Timber.i("Analytics screen: %s", name);
  }

  public void sendEvent(String name) {
    sendEvent(new Event(name));
  }

  public void sendEvent(Event event) {
    // Params print in Map's toString form, e.g. "{business_id=7, business_title=Shop}".
    Timber.i("Analytics event: %s %s", event.name(), event.params());
  }

  /**
   * An event name with its parameters, in the order they were added.
   */
  public static class Event {

    private final String name;
    /**
     * LinkedHashMap keeps parameters in the order put was called. Putting an existing key replaces
     * its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public Event(String name) {
      this.name = name;
    }

    public static Event createBusinessMarkerClick(Business business) {
      return new Event("business_marker_click")
          .put("business_id", business.id())
          .put("business_title", business.title());
    }

    public static Event createBusinessLinkClick(Business business) {
      return new Event("business_link_click")
          .put("business_id", business.id())
          .put("business_title", business.title())
          .put("business_uri", String.valueOf(business.uri()));
    }

    /**
     * Returns this so that calls chain; params() exposes this same map, not a copy.
     */
    public Event put(String key, String value) {
      params.put(key, value);
      return this;
    }

    public String name() {
      return name;
    }

    public Map<String, String> params() {
      return params;
    }
  }
}
