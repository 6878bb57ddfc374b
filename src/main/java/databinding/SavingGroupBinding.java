package databinding;

/**
 * Views of the SAVING group of the settings screen (settings_saving). SettingsActivity fills the
 * fields one by one once every lookup has succeeded; each use casts to the view's type.
 */
public final class SavingGroupBinding {

  /**
   * Typed Object, so every use casts to the view's type; a wrong cast fails only at run time, as a
   * ClassCastException.
   */
  public Object root;
  public Object firstRow;
  public Object autoSaveOptionsRow;
  public Object secondRow;
  public Object thirdRow;
  public Object fourthRow;
  public Object autoSaveToggle;
  public Object overwriteToggle;
  public Object overwriteSummary;
  public Object saveModeSummary;
  public Object maxRecentFilesSummary;
  public Object infoText;

  /** @param kind the layout this holder stands for; the settings SAVING group passes 0. */
  public SavingGroupBinding(int kind) {
  }
}
