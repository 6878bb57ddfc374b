package bindings;

/**
 * Views of layout activity_about. AboutActivity fills the fields one by one once every lookup has
 * succeeded; the fields are plain objects and each use casts to the view's type.
 */
public final class AboutBinding {

  /**
   * Every field stays null until AboutActivity sets it, because the constructor sets none.
   */
  public Object root;
  public Object firstRow;
  public Object secondRow;
  public Object thirdRow;
  public Object fourthRow;
  public Object scrollView;
  public Object image;
  public Object toolbar;
  public Object firstLabel;
  public Object secondLabel;
  public Object thirdLabel;
  public Object versionLabel;

  /** @param kind the layout this holder stands for; activity_about passes 0. */
  public AboutBinding(int kind) {
  }
}
