// Stand-in for cn.aigestudio.datepicker (DatePicker 2.x): not served by any registry here.
// The picking mode; the app uses only SINGLE (one date, reported at once).
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE
}
