/*
 * Callbacks for the stages of entering a pattern, from start and cell additions through to
 * completion, acceptance, rejection or error. Most callbacks receive the cells as a list of
 * integers.
 */
package com.lanlatia.ddgapk.widget;

import java.util.List;

public interface PatternListener {
	public void onPatternStart();

	public void onPatternCleared();

	public void onPatternReset();

	public void onPatternCellAdded(int position);

	public void onPatternChecked(List<Integer> cells);

	public void onPatternComplete(List<Integer> cells);

	public void onPatternAccepted(List<Integer> cells);

	public void onPatternRejected(List<Integer> cells);

	public void onPatternError(List<Integer> cells);
}
