/*
 * Receives the path stored as the tag of a clicked PathAdapter row.
 */
package app.callback;

public abstract interface OnPathSelectedListener
{
  public abstract void onPathSelected(String paramString);
}
