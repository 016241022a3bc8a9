/*
 * Maps this module's data-binding layouts to their binding classes. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP with pairs of an R.layout id and a small local id. getDataBinder
 * switches on that local id, checks the root view's tag against the layout's "layout/<name>_0"
 * string, and builds the matching BindingImpl from the component and view. getLayoutId goes the
 * other way, from such a tag to the R.layout id, through InnerLayoutIdLookup. convertBrIdToString
 * turns a BR id into a property name through InnerBrLookup, and collectDependencies returns the
 * mappers of three other packages. The tables are filled during class initialization, and the
 * methods shown only read them.
 */
package com.ixnetix.mfsmcl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnetix.mfsmcl.databinding.ActivityAboutUsBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityAppGuideBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityArMeasureBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityCalibrationBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityCropBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityExtraResultBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityFileExportBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityLogOutBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityLoginBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityMeasureAreaBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityMeasureAreaResultBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityPdfBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityPdfOverviewBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityPdfPreviewBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityPhotoOverviewBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityProtractorruleBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityRecognizeResultBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityRenewalVipBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanAllBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanBookBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanExtraBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanFileBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanIdCardBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanRecognizeBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanResultBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityScanTransBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityStraightruleBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityTransCopyBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityTransResultBindingImpl;
import com.ixnetix.mfsmcl.databinding.ActivityVipBindingImpl;
import com.ixnetix.mfsmcl.databinding.DialogTipBindingImpl;
import com.ixnetix.mfsmcl.databinding.DialogTipStyleTwoBindingImpl;
import com.ixnetix.mfsmcl.databinding.FragmentCalibrationBindingImpl;
import com.ixnetix.mfsmcl.databinding.FragmentHistoryBindingImpl;
import com.ixnetix.mfsmcl.databinding.FragmentHomeBindingImpl;
import com.ixnetix.mfsmcl.databinding.FragmentMineBindingImpl;
import com.ixnetix.mfsmcl.databinding.FragmentVipGuideBindingImpl;
import com.ixnetix.mfsmcl.databinding.ItemHistoryBindingImpl;
import com.ixnetix.mfsmcl.databinding.ItemMoreImageBindingImpl;
import com.ixnetix.mfsmcl.databinding.ItemPdfOverviewBindingImpl;
import com.ixnetix.mfsmcl.databinding.ItemPhotoOverviewBindingImpl;
import com.ixnetix.mfsmcl.databinding.ItemScanOptionBindingImpl;
import com.ixnetix.mfsmcl.databinding.ListitemVipPackageBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowExportBackTipBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowHistoryFileToolBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowRenameBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowScanCardGuidBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowScanRecognizeGuidBindingImpl;
import com.ixnetix.mfsmcl.databinding.WindowScanToolGuidBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static, so every instance of this mapper shares the same tables and answers
 * each call the same way. Creating one allocates no tables of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 92 with no repeats. The ids of layouts that this app does not have
   * are left unused, so the 49 that remain keep their values. 0 cannot be used, because
   * SparseIntArray.get returns 0 for unknown keys, so a layout given 0 would look unknown and
   * getDataBinder would return null for it.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Each constant is used twice, as a value in the static puts and as a case label in
   * getDataBinder. A case label needs a compile-time constant, so these must stay static final
   * ints with literal values, or the switch no longer compiles.
   */
  private static final int LAYOUT_ACTIVITYAPPGUIDE = 2;

  private static final int LAYOUT_ACTIVITYARMEASURE = 3;

  private static final int LAYOUT_ACTIVITYCALIBRATION = 4;

  private static final int LAYOUT_ACTIVITYCROP = 5;

  private static final int LAYOUT_ACTIVITYEXTRARESULT = 6;

  private static final int LAYOUT_ACTIVITYFILEEXPORT = 7;

  /**
   * LOGIN is 9 while LOGOUT, declared after it, is 8. The numbers follow the sorted order of the
   * layout names: '_' sorts before 'i', so activity_log_out comes before activity_login. Only
   * distinctness matters, because each value serves just as a map value and a case label.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYLOGOUT = 8;

  private static final int LAYOUT_ACTIVITYMEASUREAREA = 10;

  private static final int LAYOUT_ACTIVITYMEASUREAREARESULT = 11;

  /**
   * The numbering jumps here from 11 to 13, and again to 16 for PDFOVERVIEW. No constant in this
   * class uses 12, 14 or 15, so a new layout could take one of them, provided the value stays
   * above 0 and differs from every other local id.
   */
  private static final int LAYOUT_ACTIVITYPDF = 13;

  private static final int LAYOUT_ACTIVITYPDFOVERVIEW = 16;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 17;

  private static final int LAYOUT_ACTIVITYPHOTOOVERVIEW = 20;

  private static final int LAYOUT_ACTIVITYPROTRACTORRULE = 22;

  private static final int LAYOUT_ACTIVITYRECOGNIZERESULT = 23;

  private static final int LAYOUT_ACTIVITYRENEWALVIP = 24;

  private static final int LAYOUT_ACTIVITYSCANALL = 26;

  private static final int LAYOUT_ACTIVITYSCANBOOK = 27;

  private static final int LAYOUT_ACTIVITYSCANEXTRA = 28;

  private static final int LAYOUT_ACTIVITYSCANFILE = 29;

  private static final int LAYOUT_ACTIVITYSCANIDCARD = 30;

  private static final int LAYOUT_ACTIVITYSCANRECOGNIZE = 31;

  private static final int LAYOUT_ACTIVITYSCANRESULT = 32;

  private static final int LAYOUT_ACTIVITYSCANTRANS = 33;

  private static final int LAYOUT_ACTIVITYSTRAIGHTRULE = 35;

  private static final int LAYOUT_ACTIVITYTRANSCOPY = 36;

  private static final int LAYOUT_ACTIVITYTRANSRESULT = 37;

  private static final int LAYOUT_ACTIVITYVIP = 38;

  /**
   * DIALOGTIP at 53 follows VIP at 38, which is the widest gap in the list. Nothing here uses 39
   * to 52.
   */
  private static final int LAYOUT_DIALOGTIP = 53;

  private static final int LAYOUT_DIALOGTIPSTYLETWO = 54;

  private static final int LAYOUT_FRAGMENTCALIBRATION = 59;

  private static final int LAYOUT_FRAGMENTHISTORY = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTMINE = 62;

  private static final int LAYOUT_FRAGMENTVIPGUIDE = 63;

  private static final int LAYOUT_ITEMHISTORY = 64;

  private static final int LAYOUT_ITEMMOREIMAGE = 65;

  private static final int LAYOUT_ITEMPDFOVERVIEW = 67;

  private static final int LAYOUT_ITEMPHOTOOVERVIEW = 69;

  /**
   * ITEMSCANOPTION jumps from 69 to 75, and LISTITEMVIPPACKAGE below jumps to 82. The ids in those
   * gaps are free in the same way as the others.
   */
  private static final int LAYOUT_ITEMSCANOPTION = 75;

  private static final int LAYOUT_LISTITEMVIPPACKAGE = 82;

  private static final int LAYOUT_WINDOWEXPORTBACKTIP = 86;

  private static final int LAYOUT_WINDOWHISTORYFILETOOL = 87;

  private static final int LAYOUT_WINDOWRENAME = 89;

  private static final int LAYOUT_WINDOWSCANCARDGUID = 90;

  private static final int LAYOUT_WINDOWSCANRECOGNIZEGUID = 91;

  /**
   * This is the highest local id. With the unused ids left out it is above the number of layouts,
   * 49, and it is the capacity given to both lookup tables.
   */
  private static final int LAYOUT_WINDOWSCANTOOLGUID = 92;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 also means "not a layout of this
   * module". That is why the local ids start at 1 and getDataBinder tests for a value above 0. The
   * capacity of 92 is above the 49 layouts registered below. It is only a starting size, and
   * any extra put grows the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Keys are R.layout ids, which are large resource integers rather than 1 to 92, and values are
    // the local ids. Every value put here needs a case in getDataBinder's switch. A value without
    // a case would pass the > 0 test, match no label, and fall through to return null. If a key
    // were put twice, SparseIntArray would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_guide, LAYOUT_ACTIVITYAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ar_measure, LAYOUT_ACTIVITYARMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calibration, LAYOUT_ACTIVITYCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extra_result, LAYOUT_ACTIVITYEXTRARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_export, LAYOUT_ACTIVITYFILEEXPORT);
    // activity_log_out is put before activity_login, the same sorted order as their constants. The
    // order of puts does not affect lookups, because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_out, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_area, LAYOUT_ACTIVITYMEASUREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_area_result, LAYOUT_ACTIVITYMEASUREAREARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_overview, LAYOUT_ACTIVITYPDFOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_overview, LAYOUT_ACTIVITYPHOTOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protractorrule, LAYOUT_ACTIVITYPROTRACTORRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recognize_result, LAYOUT_ACTIVITYRECOGNIZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renewal_vip, LAYOUT_ACTIVITYRENEWALVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_all, LAYOUT_ACTIVITYSCANALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_book, LAYOUT_ACTIVITYSCANBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_extra, LAYOUT_ACTIVITYSCANEXTRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_file, LAYOUT_ACTIVITYSCANFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_id_card, LAYOUT_ACTIVITYSCANIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_recognize, LAYOUT_ACTIVITYSCANRECOGNIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_result, LAYOUT_ACTIVITYSCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_trans, LAYOUT_ACTIVITYSCANTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_straightrule, LAYOUT_ACTIVITYSTRAIGHTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_copy, LAYOUT_ACTIVITYTRANSCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_result, LAYOUT_ACTIVITYTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    // The dialog, fragment, item, listitem and window layouts follow the activity layouts. They
    // register and dispatch exactly like the activities, since the mapper does not tell the kinds
    // apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_style_two, LAYOUT_DIALOGTIPSTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration, LAYOUT_FRAGMENTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_guide, LAYOUT_FRAGMENTVIPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_image, LAYOUT_ITEMMOREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_overview, LAYOUT_ITEMPDFOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_overview, LAYOUT_ITEMPHOTOOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_option, LAYOUT_ITEMSCANOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_vip_package, LAYOUT_LISTITEMVIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_export_back_tip, LAYOUT_WINDOWEXPORTBACKTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_history_file_tool, LAYOUT_WINDOWHISTORYFILETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_rename, LAYOUT_WINDOWRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_card_guid, LAYOUT_WINDOWSCANCARDGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_recognize_guid, LAYOUT_WINDOWSCANRECOGNIZEGUID);
    // This is the 49th and last put. Its value, 92, happens to equal the capacity given to the
    // constructor. That capacity counts mappings, not a bound on keys or values, so the large
    // R.layout keys do not exceed it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_scan_tool_guid, LAYOUT_WINDOWSCANTOOLGUID);
  }

  /**
   * Builds the binding for one root view. The R.layout id goes to a local id, and the local id
   * selects a case. Each case accepts only its own tag and constructs its BindingImpl from
   * component and view. For example, R.layout.activity_login gives 9 and reaches
   * LAYOUT_ACTIVITYLOGIN; with the tag "layout/activity_login_0" it returns a new
   * ActivityLoginBindingImpl, and with any other tag it throws. A layout id not in the table
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. A layout that is not registered
    // here therefore yields 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. So a view from a foreign
      // layout that has no tag gets null, not an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, unlike the IllegalArgumentException thrown for a wrong
        // tag. A caller that catches only IllegalArgumentException will not catch the missing-tag
        // case.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default label. Every local id in the lookup has a case, and every case either
      // returns or throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string literal, not on the tag, so a tag of any type can be
          // compared without a cast. A non-String tag, such as an Integer, is never equal and
          // leads to the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The tag is joined to the message through its toString. For a tag of
          // "layout/activity_about_us_1" the message ends with "Received:
          // layout/activity_about_us_1", which shows the value that failed to match.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPGUIDE: {
          if ("layout/activity_app_guide_0".equals(tag)) {
            return new ActivityAppGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARMEASURE: {
          if ("layout/activity_ar_measure_0".equals(tag)) {
            return new ActivityArMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ar_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALIBRATION: {
          if ("layout/activity_calibration_0".equals(tag)) {
            return new ActivityCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROP: {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRARESULT: {
          if ("layout/activity_extra_result_0".equals(tag)) {
            return new ActivityExtraResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEEXPORT: {
          if ("layout/activity_file_export_0".equals(tag)) {
            return new ActivityFileExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_log_out_0".equals(tag)) {
            return new ActivityLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_out is invalid. Received: " + tag);
        }
        // Local id 9 lands here, even though its case appears after LOGOUT's case for 8. A switch
        // matches by value, not by position, so the order of cases does not matter.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREAREA: {
          if ("layout/activity_measure_area_0".equals(tag)) {
            return new ActivityMeasureAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREAREARESULT: {
          if ("layout/activity_measure_area_result_0".equals(tag)) {
            return new ActivityMeasureAreaResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_area_result is invalid. Received: " + tag);
        }
        // The gaps in the local ids need no handling in the switch. 12, 14 and 15 are never put
        // into the lookup, so no view can reach the switch with those values.
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFOVERVIEW: {
          if ("layout/activity_pdf_overview_0".equals(tag)) {
            return new ActivityPdfOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPREVIEW: {
          if ("layout/activity_pdf_preview_0".equals(tag)) {
            return new ActivityPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOOVERVIEW: {
          if ("layout/activity_photo_overview_0".equals(tag)) {
            return new ActivityPhotoOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTRACTORRULE: {
          if ("layout/activity_protractorrule_0".equals(tag)) {
            return new ActivityProtractorruleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protractorrule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOGNIZERESULT: {
          if ("layout/activity_recognize_result_0".equals(tag)) {
            return new ActivityRecognizeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recognize_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWALVIP: {
          if ("layout/activity_renewal_vip_0".equals(tag)) {
            return new ActivityRenewalVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANALL: {
          if ("layout/activity_scan_all_0".equals(tag)) {
            return new ActivityScanAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANBOOK: {
          if ("layout/activity_scan_book_0".equals(tag)) {
            return new ActivityScanBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANEXTRA: {
          if ("layout/activity_scan_extra_0".equals(tag)) {
            return new ActivityScanExtraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_extra is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANFILE: {
          if ("layout/activity_scan_file_0".equals(tag)) {
            return new ActivityScanFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANIDCARD: {
          if ("layout/activity_scan_id_card_0".equals(tag)) {
            return new ActivityScanIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRECOGNIZE: {
          if ("layout/activity_scan_recognize_0".equals(tag)) {
            return new ActivityScanRecognizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_recognize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANRESULT: {
          if ("layout/activity_scan_result_0".equals(tag)) {
            return new ActivityScanResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANTRANS: {
          if ("layout/activity_scan_trans_0".equals(tag)) {
            return new ActivityScanTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRAIGHTRULE: {
          if ("layout/activity_straightrule_0".equals(tag)) {
            return new ActivityStraightruleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_straightrule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSCOPY: {
          if ("layout/activity_trans_copy_0".equals(tag)) {
            return new ActivityTransCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSRESULT: {
          if ("layout/activity_trans_result_0".equals(tag)) {
            return new ActivityTransResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        // Example: the R.layout.dialog_tip id maps to 53. A root view tagged "layout/dialog_tip_0"
        // then yields a new DialogTipBindingImpl, while a view tagged
        // "layout/dialog_tip_style_two_0" throws here, because each case accepts only its own tag.
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSTYLETWO: {
          if ("layout/dialog_tip_style_two_0".equals(tag)) {
            return new DialogTipStyleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_style_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALIBRATION: {
          if ("layout/fragment_calibration_0".equals(tag)) {
            return new FragmentCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPGUIDE: {
          if ("layout/fragment_vip_guide_0".equals(tag)) {
            return new FragmentVipGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREIMAGE: {
          if ("layout/item_more_image_0".equals(tag)) {
            return new ItemMoreImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFOVERVIEW: {
          if ("layout/item_pdf_overview_0".equals(tag)) {
            return new ItemPdfOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOOVERVIEW: {
          if ("layout/item_photo_overview_0".equals(tag)) {
            return new ItemPhotoOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_overview is invalid. Received: " + tag);
        }
        // The tag strings all end in "_0". The check is exact string equality, so a tag with any
        // other suffix for the same layout name is rejected like any other wrong tag.
        case  LAYOUT_ITEMSCANOPTION: {
          if ("layout/item_scan_option_0".equals(tag)) {
            return new ItemScanOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIPPACKAGE: {
          if ("layout/listitem_vip_package_0".equals(tag)) {
            return new ListitemVipPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_vip_package is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWEXPORTBACKTIP: {
          if ("layout/window_export_back_tip_0".equals(tag)) {
            return new WindowExportBackTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_export_back_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWHISTORYFILETOOL: {
          if ("layout/window_history_file_tool_0".equals(tag)) {
            return new WindowHistoryFileToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_history_file_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWRENAME: {
          if ("layout/window_rename_0".equals(tag)) {
            return new WindowRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSCANCARDGUID: {
          if ("layout/window_scan_card_guid_0".equals(tag)) {
            return new WindowScanCardGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_scan_card_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWSCANRECOGNIZEGUID: {
          if ("layout/window_scan_recognize_guid_0".equals(tag)) {
            return new WindowScanRecognizeGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_scan_recognize_guid is invalid. Received: " + tag);
        }
        // This is the case for the highest local id, 92. It is also the last case, and like the
        // rest it either returns a new binding or throws.
        case  LAYOUT_WINDOWSCANTOOLGUID: {
          if ("layout/window_scan_tool_guid_0".equals(tag)) {
            return new WindowScanToolGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_scan_tool_guid is invalid. Received: " + tag);
        }
      }
    }
    // With the current tables, this line is reached only when the lookup gave 0, that is, for a
    // layout id not put in the static block. Any registered id has already returned or thrown
    // inside its case.
    return null;
  }

  /**
   * Takes several root views for one layout. A null or empty array returns null. For a registered
   * layout, only views[0] is read, and it must carry a tag or a RuntimeException is thrown. Every
   * path that does not throw ends at return null, so this method builds no binding for any layout
   * in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException. A null element at index 0 is not checked, and getTag on it
    // would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as in the single-view method applies. A foreign layout id
    // skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, or returns 0 when the tag is null or not in the
   * table. For example, "layout/dialog_tip_0" gives R.layout.dialog_tip, and "layout/dialog_tip_1"
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns 0 before the map is consulted. The result is the same 0 that an
    // unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // This is the first access to InnerLayoutIdLookup.sKeys, and it triggers that nested class's
    // initialization. Its 49 puts therefore run on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null result of a missed lookup is mapped to 0 before unboxing, since unboxing a null
    // Integer would throw NullPointerException. That keeps 0 as the single "unknown" answer, as in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id from InnerBrLookup. SparseArray.get returns null for a
   * key it does not hold, so any id other than 0 to 4 gives null. For example, 2 gives
   * "areaViewModel" and 5 gives null. These ids are a separate numbering from the local layout
   * ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. A new list and three new mapper instances
    // are built on every call, and this method caches neither.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the mapper of the androidx data-binding base adapters library. The other
    // two come from packages outside this one, each under its own DataBinderMapperImpl name, so
    // they are written fully qualified to avoid clashing with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    result.add(new com.svkj.basemvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR property names, keyed by id. Its capacity of 5 equals the number of puts. The
   * private constructor means only the static map is ever used, and it is filled on the first
   * convertBrIdToString call.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 holds "_all". Ids 1 to 4 follow the alphabetical order of their names:
      // aboutUsViewModel, areaViewModel, resultViewModel, vipViewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutUsViewModel");
      sKeys.put(2, "areaViewModel");
      sKeys.put(3, "resultViewModel");
      sKeys.put(4, "vipViewModel");
    }

    /**
     * The private constructor prevents instances, so the class serves only as a holder for its
     * static map.
     */
    private InnerBrLookup() {}
  }

  /**
   * This is the reverse of the tag checks in getDataBinder. It maps each "layout/<name>_0" tag to
   * its R.layout id for getLayoutId. It holds the same 49 layouts as INTERNAL_LAYOUT_ID_LOOKUP. A
   * layout added to one table needs an entry in the other, with a tag string identical to the
   * literal tested in the switch.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 92 up to 128 buckets. At the default load factor of
     * 0.75 that allows 96 entries, so the 49 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Example: the key "layout/activity_about_us_0" gives R.layout.activity_about_us. The fully
      // qualified com.ixnetix.mfsmcl.R names the same class as the unqualified R in the outer
      // static block, since this file is in that package and imports no other R.
      sKeys.put("layout/activity_about_us_0", com.ixnetix.mfsmcl.R.layout.activity_about_us);
      sKeys.put("layout/activity_app_guide_0", com.ixnetix.mfsmcl.R.layout.activity_app_guide);
      sKeys.put("layout/activity_ar_measure_0", com.ixnetix.mfsmcl.R.layout.activity_ar_measure);
      sKeys.put("layout/activity_calibration_0", com.ixnetix.mfsmcl.R.layout.activity_calibration);
      sKeys.put("layout/activity_crop_0", com.ixnetix.mfsmcl.R.layout.activity_crop);
      sKeys.put("layout/activity_extra_result_0", com.ixnetix.mfsmcl.R.layout.activity_extra_result);
      sKeys.put("layout/activity_file_export_0", com.ixnetix.mfsmcl.R.layout.activity_file_export);
      // activity_log_out again precedes activity_login, as in the outer table. HashMap lookups do
      // not depend on insertion order.
      sKeys.put("layout/activity_log_out_0", com.ixnetix.mfsmcl.R.layout.activity_log_out);
      sKeys.put("layout/activity_login_0", com.ixnetix.mfsmcl.R.layout.activity_login);
      sKeys.put("layout/activity_measure_area_0", com.ixnetix.mfsmcl.R.layout.activity_measure_area);
      sKeys.put("layout/activity_measure_area_result_0", com.ixnetix.mfsmcl.R.layout.activity_measure_area_result);
      sKeys.put("layout/activity_pdf_0", com.ixnetix.mfsmcl.R.layout.activity_pdf);
      sKeys.put("layout/activity_pdf_overview_0", com.ixnetix.mfsmcl.R.layout.activity_pdf_overview);
      sKeys.put("layout/activity_pdf_preview_0", com.ixnetix.mfsmcl.R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_photo_overview_0", com.ixnetix.mfsmcl.R.layout.activity_photo_overview);
      sKeys.put("layout/activity_protractorrule_0", com.ixnetix.mfsmcl.R.layout.activity_protractorrule);
      sKeys.put("layout/activity_recognize_result_0", com.ixnetix.mfsmcl.R.layout.activity_recognize_result);
      sKeys.put("layout/activity_renewal_vip_0", com.ixnetix.mfsmcl.R.layout.activity_renewal_vip);
      sKeys.put("layout/activity_scan_all_0", com.ixnetix.mfsmcl.R.layout.activity_scan_all);
      sKeys.put("layout/activity_scan_book_0", com.ixnetix.mfsmcl.R.layout.activity_scan_book);
      sKeys.put("layout/activity_scan_extra_0", com.ixnetix.mfsmcl.R.layout.activity_scan_extra);
      sKeys.put("layout/activity_scan_file_0", com.ixnetix.mfsmcl.R.layout.activity_scan_file);
      sKeys.put("layout/activity_scan_id_card_0", com.ixnetix.mfsmcl.R.layout.activity_scan_id_card);
      sKeys.put("layout/activity_scan_recognize_0", com.ixnetix.mfsmcl.R.layout.activity_scan_recognize);
      sKeys.put("layout/activity_scan_result_0", com.ixnetix.mfsmcl.R.layout.activity_scan_result);
      sKeys.put("layout/activity_scan_trans_0", com.ixnetix.mfsmcl.R.layout.activity_scan_trans);
      sKeys.put("layout/activity_straightrule_0", com.ixnetix.mfsmcl.R.layout.activity_straightrule);
      sKeys.put("layout/activity_trans_copy_0", com.ixnetix.mfsmcl.R.layout.activity_trans_copy);
      sKeys.put("layout/activity_trans_result_0", com.ixnetix.mfsmcl.R.layout.activity_trans_result);
      sKeys.put("layout/activity_vip_0", com.ixnetix.mfsmcl.R.layout.activity_vip);
      // The dialog tags follow the same "layout/<name>_0" form as the activity tags. Each string
      // must match the literal tested in getDataBinder's matching case, or getLayoutId and
      // getDataBinder will disagree about that layout.
      sKeys.put("layout/dialog_tip_0", com.ixnetix.mfsmcl.R.layout.dialog_tip);
      sKeys.put("layout/dialog_tip_style_two_0", com.ixnetix.mfsmcl.R.layout.dialog_tip_style_two);
      sKeys.put("layout/fragment_calibration_0", com.ixnetix.mfsmcl.R.layout.fragment_calibration);
      sKeys.put("layout/fragment_history_0", com.ixnetix.mfsmcl.R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", com.ixnetix.mfsmcl.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.ixnetix.mfsmcl.R.layout.fragment_mine);
      sKeys.put("layout/fragment_vip_guide_0", com.ixnetix.mfsmcl.R.layout.fragment_vip_guide);
      sKeys.put("layout/item_history_0", com.ixnetix.mfsmcl.R.layout.item_history);
      sKeys.put("layout/item_more_image_0", com.ixnetix.mfsmcl.R.layout.item_more_image);
      sKeys.put("layout/item_pdf_overview_0", com.ixnetix.mfsmcl.R.layout.item_pdf_overview);
      sKeys.put("layout/item_photo_overview_0", com.ixnetix.mfsmcl.R.layout.item_photo_overview);
      sKeys.put("layout/item_scan_option_0", com.ixnetix.mfsmcl.R.layout.item_scan_option);
      sKeys.put("layout/listitem_vip_package_0", com.ixnetix.mfsmcl.R.layout.listitem_vip_package);
      sKeys.put("layout/window_export_back_tip_0", com.ixnetix.mfsmcl.R.layout.window_export_back_tip);
      sKeys.put("layout/window_history_file_tool_0", com.ixnetix.mfsmcl.R.layout.window_history_file_tool);
      sKeys.put("layout/window_rename_0", com.ixnetix.mfsmcl.R.layout.window_rename);
      sKeys.put("layout/window_scan_card_guid_0", com.ixnetix.mfsmcl.R.layout.window_scan_card_guid);
      sKeys.put("layout/window_scan_recognize_guid_0", com.ixnetix.mfsmcl.R.layout.window_scan_recognize_guid);
      // This is the 49th put, matching the 49 entries in INTERNAL_LAYOUT_ID_LOOKUP. The two tables
      // have no shared source, so a layout removed from one must also be removed from the other.
      sKeys.put("layout/window_scan_tool_guid_0", com.ixnetix.mfsmcl.R.layout.window_scan_tool_guid);
    }

    /**
     * This private constructor prevents instances, as in InnerBrLookup. Only the static sKeys map
     * is read, through getLayoutId.
     */
    private InnerLayoutIdLookup() {}
  }
}
