// Stand-in for appcompat MenuItemImpl (library branch of WordQuizFragment) (members called only).
package app.menu;

public class MenuItemData {
}
