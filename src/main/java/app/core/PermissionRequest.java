/*
 * Gathers the permissions for one prompt: required and optional entries plus named items that
 * describe them. Each list is created on its first add, so untouched lists stay null, and isEmpty
 * has to handle null lists.
 */
package app.core;

import java.util.ArrayList;

/** 待请求的权限 */
public class PermissionRequest {
  public ArrayList<PermissionEntry> requiredPermissions; // 必要权限
  public ArrayList<PermissionEntry> optionalPermissions; // 可选权限
  public ArrayList<PermissionItem> items; // 权限项目

  public boolean addOptional(PermissionEntry item) {
    if (null == optionalPermissions) {
      optionalPermissions = new ArrayList<>();
    }

    return optionalPermissions.add(item);
  }

  public boolean addRequired(PermissionEntry required) {
    if (null == requiredPermissions) {
      requiredPermissions = new ArrayList<>();
    }

    return requiredPermissions.add(required);
  }

  public boolean addAllRequired(ArrayList<PermissionEntry> required) {
    if (null == requiredPermissions) {
      requiredPermissions = new ArrayList<>();
    }

    return requiredPermissions.addAll(required);
  }

  /**
   * An item without a name is refused and false is returned, leaving the list unchanged.
   */
  public boolean addItem(PermissionItem item) {
    if (item.name == null) return false;

    if (null == items) {
      items = new ArrayList<>();
    }

    return items.add(item);
  }

  /**
   * Empty when there are no items, or when both permission lists are empty; example: items plus
   * only optional permissions is not empty.
   */
  public boolean isEmpty() {
    return TextUtil.isEmpty(items)
        || (TextUtil.isEmpty(requiredPermissions) && TextUtil.isEmpty(optionalPermissions));
  }

  // 权限项
  public static class PermissionItem {
    public String name; // 名称
    public String label; // 标签
    public String description; // 描述

    public PermissionItem(String name, String label, String description) {
      this.name = name;
      this.label = label;
      this.description = description;
    }
  }
}
