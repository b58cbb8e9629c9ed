/*
 * Keeps views taken off screen so they can be reused. They are keyed by position in SparseArrays,
 * one array per view type. resetHeaps must run before the other methods, since it creates the heap
 * array; it sets up one type with one heap. scrapActiveViews moves each non-null active view with
 * a non-negative type into a heap, then trims every heap to the number of active slots.
 * getScrapView returns the view stored for a position, or else the heap's last entry.
 */
package com.dorlarix.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public final class ViewRecycler
{
  private View[] activeViews = new View[0];
  private int[] activeViewTypes = new int[0];
  private SparseArray<View> currentHeap;
  private SparseArray<View>[] scrapHeaps;
  private int viewTypeCount;

  public final void resetHeaps()
  {
    // A single heap, because resetHeaps always sets up exactly one view type.
    SparseArray[] arrayOfSparseArray = (SparseArray[])new SparseArray[0 + 1];
    for (int i = 0; i <= 0; i++)
      arrayOfSparseArray[i] = new SparseArray();
    this.viewTypeCount = 1;
    this.currentHeap = arrayOfSparseArray[0];
    this.scrapHeaps = arrayOfSparseArray;
  }

  final View getScrapView(int paramInt)
  {
    if (this.viewTypeCount == 1)
      return retrieveFromScrap(this.currentHeap, paramInt);
    // Reached only when viewTypeCount is not 1, and then the first heap serves every type.
    if (this.scrapHeaps.length > 0)
      return retrieveFromScrap(this.scrapHeaps[0], paramInt);
    return null;
  }

  final void addScrapView(View paramView, int paramInt)
  {
    if (this.viewTypeCount == 1)
      this.currentHeap.put(paramInt, paramView);
    else
      this.scrapHeaps[0].put(paramInt, paramView);
    // setAccessibilityDelegate exists from API 14. Clearing it keeps a scrapped view from carrying
    // a delegate into its next use.
    if (Build.VERSION.SDK_INT >= 14)
      paramView.setAccessibilityDelegate(null);
  }

  final void scrapActiveViews()
  {
    View[] arrayOfView = this.activeViews;
    int[] arrayOfInt = this.activeViewTypes;
    boolean multipleTypes = this.viewTypeCount > 1;
    SparseArray<View> localSparseArray = this.currentHeap;
    // Walks from the last slot down. Each scrapped slot is reset to null with type -1, so it
    // cannot be scrapped twice.
    for (int position = arrayOfView.length - 1; position >= 0; position--)
    {
      View localView = arrayOfView[position];
      if (localView != null)
      {
        int viewType = arrayOfInt[position];
        arrayOfView[position] = null;
        arrayOfInt[position] = -1;
        // Views with a negative type are dropped rather than kept for reuse.
        if (viewType >= 0)
        {
          if (multipleTypes)
            localSparseArray = this.scrapHeaps[viewType];
          localSparseArray.put(position, localView);
          if (Build.VERSION.SDK_INT >= 14)
            localView.setAccessibilityDelegate(null);
        }
      }
    }
    // trim every scrap heap to no more views than there are active slots
    int maxViews = this.activeViews.length;
    int typeCount = this.viewTypeCount;
    SparseArray<View>[] arrayOfSparseArray = this.scrapHeaps;
    for (int type = 0; type < typeCount; type++)
    {
      SparseArray<View> heap = arrayOfSparseArray[type];
      int size = heap.size();
      int extras = size - maxViews;
      int last = size - 1;
      int removed = 0;
      while (removed < extras)
      {
        // SparseArray keeps keys sorted, so this removes the largest positions first; e.g. 7 views
        // with 5 slots drops the two highest positions.
        heap.remove(heap.keyAt(last));
        removed++;
        last--;
      }
    }
  }

  private static View retrieveFromScrap(SparseArray<View> paramSparseArray, int paramInt)
  {
    int size = paramSparseArray.size();
    if (size > 0)
    {
      View localView;
      for (int index = 0; index < size; index++)
      {
        int key = paramSparseArray.keyAt(index);
        localView = paramSparseArray.get(key);
        if (key != paramInt)
          continue;
        paramSparseArray.remove(key);
        return localView;
      }
      // With no exact position match, it falls back to the entry with the largest key.
      localView = paramSparseArray.valueAt(size - 1);
      paramSparseArray.remove(paramSparseArray.keyAt(size - 1));
      return localView;
    }
    return null;
  }
}
