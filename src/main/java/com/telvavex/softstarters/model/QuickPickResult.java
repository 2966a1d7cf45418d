/*
 * Holds one Quick Pick result: a starter range, a model name, an image id and a mains-voltage
 * code. Each range-based method switches on range and returns the matching label, string resource
 * id, highlight id list or asset resource id. Changing range through setRange therefore changes
 * the output of all of them together. A null range makes those switches throw
 * NullPointerException.
 */
package com.telvavex.softstarters.model;

import com.telvavex.softstarters.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Class that represents a result in the Quick Pick search tool.
 */
public class QuickPickResult {

    /**
     * Each switch method below has a case for all four of these constants.
     */
    public enum StarterRange {
        SSCe,
        SSCi,
        SSMe,
        SSMi
    }

    /**
     * Fields are package-private, so classes in this package can read and change them without
     * going through the setters.
     */
    StarterRange range;
    String model;
    int imageId;
    String mainsVoltageCode;

    public QuickPickResult(StarterRange range, String model, int imageId, String mainsVoltageCode) {
        this.range = range;
        this.model = model;
        this.imageId = imageId;
        this.mainsVoltageCode = mainsVoltageCode;
    }

    public StarterRange getRange() {
        return range;
    }

    public void setRange(StarterRange range) {
        this.range = range;
    }

    /**
     * Joins model and voltage code with a hyphen, e.g. model "M1" and code "V5" give "M1-V5"; a
     * null part appears as the text "null".
     */
    public String getModelWithVoltageString() {
        return model + "-" + mainsVoltageCode;
    }

    public int getImageId() {
        return imageId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMainsVoltageCode() {
        return mainsVoltageCode;
    }

    public void setMainsVoltageCode(String mainsVoltageCode) {
        this.mainsVoltageCode = mainsVoltageCode;
    }

    /**
     * Returns the same text as the constant name. The default branch only serves constants added
     * later, and returns an empty string.
     */
    public String getRangeLabel() {
        switch (range) {
            case SSCe:
                return "SSCe";
            case SSCi:
                return "SSCi";
            case SSMe:
                return "SSMe";
            case SSMi:
                return "SSMi";
            default:
                return "";
        }
    }

    /**
     * Returns a string resource id, or 0 when no case matches. The coversheet and specsheet
     * methods use -1 for that case instead, so callers test each method's own value.
     */
    public int getRangeDescription() {
        switch (range) {
            case SSCe:
                return R.string.description_quickpick_SSCe;
            case SSCi:
                return R.string.description_quickpick_SSCi;
            case SSMe:
                return R.string.description_quickpick_SSMe;
            case SSMi:
                return R.string.description_quickpick_SSMi;
            default:
                return 0;
        }
    }

    /**
     * Builds a new six-element mutable list on each call, so a caller may change it without
     * affecting later calls; an unmatched range gets an empty list.
     */
    public ArrayList<Integer> getRangeHighlights() {
        switch (range) {
            case SSCe:
                return new ArrayList<>(Arrays.asList(
                        R.string.highlight_quickpick_SSCe_1,
                        R.string.highlight_quickpick_SSCe_2,
                        R.string.highlight_quickpick_SSCe_3,
                        R.string.highlight_quickpick_SSCe_4,
                        R.string.highlight_quickpick_SSCe_5,
                        R.string.highlight_quickpick_SSCe_6
                ));
            case SSCi:
                return new ArrayList<>(Arrays.asList(
                        R.string.highlight_quickpick_SSCi_1,
                        R.string.highlight_quickpick_SSCi_2,
                        R.string.highlight_quickpick_SSCi_3,
                        R.string.highlight_quickpick_SSCi_4,
                        R.string.highlight_quickpick_SSCi_5,
                        R.string.highlight_quickpick_SSCi_6
                ));
            case SSMe:
                return new ArrayList<>(Arrays.asList(
                        R.string.highlight_quickpick_SSMe_1,
                        R.string.highlight_quickpick_SSMe_2,
                        R.string.highlight_quickpick_SSMe_3,
                        R.string.highlight_quickpick_SSMe_4,
                        R.string.highlight_quickpick_SSMe_5,
                        R.string.highlight_quickpick_SSMe_6
                ));
            case SSMi:
                return new ArrayList<>(Arrays.asList(
                        R.string.highlight_quickpick_SSMi_1,
                        R.string.highlight_quickpick_SSMi_2,
                        R.string.highlight_quickpick_SSMi_3,
                        R.string.highlight_quickpick_SSMi_4,
                        R.string.highlight_quickpick_SSMi_5,
                        R.string.highlight_quickpick_SSMi_6
                ));
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Returns the id of a string resource rather than a String, and -1 for an unmatched range.
     */
    public int getCoversheetTemplateAssetName() {
        switch (range) {
            case SSCe:
                return R.string.SSCe_coversheet;
            case SSCi:
                return R.string.SSCi_coversheet;
            case SSMe:
                return R.string.SSMe_coversheet;
            case SSMi:
                return R.string.SSMi_coversheet;
            default:
                return -1;
        }
    }

    /**
     * Same mapping as the coversheet method, pointing at each range's specsheet string resource
     * instead.
     */
    public int getSpecsheetAssetName() {
        switch (range) {
            case SSCe:
                return R.string.SSCe_specsheet;
            case SSCi:
                return R.string.SSCi_specsheet;
            case SSMe:
                return R.string.SSMe_specsheet;
            case SSMi:
                return R.string.SSMi_specsheet;
            default:
                return -1;
        }
    }

    public String getModel(String model) {
        return model;
    }
}
