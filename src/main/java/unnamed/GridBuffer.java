/*
 * Keeps a terminal's screen state: the visible grid of TerminalCell rows, a scrollback deque
 * capped at 10000 rows, optional alternate and saved grids, row-positioned placements and line
 * entries, and id-keyed tables for attachments, frames and sizes. Rows of placements and entries
 * run from minus the scrollback count (0 on the alternate screen) up to rows - 1, so negative rows
 * lie in the scrollback. Public accessors take the shared lock, while the shift and move helpers
 * take none; resize calls shiftAllEntries while holding it. Resize pushes rows cut from the top
 * into the scrollback, rebuilds the grids, and then shifts entries to match.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** Screen model: the visible cell grid, the scrollback, the alternate
 *  screen and saved rows, placements, line entries and the per-id
 *  lookup tables that belong to them. The accessors below hold
 *  {@link #lock} while they read or write. */
public final class GridBuffer implements TerminalScreen {
	// Counters adjusted by resize
	public int rowShift;
	public int colShift;
	public int scrollShift;
	public boolean columnsChanged;

	// Geometry
	public int columns;
	public int rows;
	/**
	 * Shared by every locking method here, and reentrant, so clearScreen, toText and
	 * getCellWithScrollback can call other locking methods while already holding it.
	 */
	public ReentrantLock lock;
	public int cursorRow;
	public int cursorColumn;

	public volatile boolean running;
	public boolean wrapPending;
	public CursorShape savedCursorShape;
	public boolean pendingRedraw;
	public volatile ArrayList events;
	public volatile long lastUpdate;

	// Cell storage
	public TerminalCell[][] cells;
	/**
	 * A non-null value is what every alternate-screen check here tests; resize points it at the
	 * same array as cells.
	 */
	public TerminalCell[][] altCells;
	public TerminalCell[][] savedCells;
	public int savedRow;
	public int savedColumn;

	// Scrollback
	public BoundedDeque scrollback;

	/**
	 * Placement objects whose row and rowSpan are rewritten in place by the shift helpers; removal
	 * happens through the iterator during those passes.
	 */
	public ArrayList placements;

	/**
	 * Keyed by attachment id, each holding a list of AnimationFrame in which at most one frame per
	 * number is kept by addSegment.
	 */
	public HashMap segmentsByRow;
	public HashMap segmentStates;
	public HashMap attachments;
	/**
	 * Insertion-ordered map of LineEntry values; every pass over it mutates entries through the
	 * values and removes through the iterator.
	 */
	public LinkedHashMap entries;
	public HashMap lineWidths;

	// Keyed by (attachment id << 32) | column
	public HashMap cellSizes;

	public HashMap sizeOverrides;
	public HashMap markers;

	/**
	 * Rows outside 0..rows-1 are ignored; each column gets a fresh cell in the given color, so no
	 * two cells share an instance.
	 */
	public void fillRow(int targetRow, int color) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			if ((targetRow >= 0) && (targetRow < rows)) {
				for (int c = 0; c < columns; c++) {
					cells[targetRow][c] = new TerminalCell(null, 0, color, false, false, false, false, false, false, false,
							false, false, false, null, null, null, false, false, 524283);
				}

			}
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * fillRow takes the same reentrant lock again, which is why it can be called while this method
	 * holds it.
	 */
	public void clearScreen(int color) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			int rowCount = rows;
			for (int r = 0; r < rowCount; r++) {
				fillRow(r, color);
			}
			CollectionEdits.removeMatching(placements, new PlacementPredicate(1));
			// Only entries lying entirely in the scrollback survive
			Iterator it = entries.entrySet().iterator();
			while (it.hasNext()) {
				LineEntry e = (LineEntry) ((Map.Entry) it.next()).getValue();
				// An entry survives only if row + rowSpan <= 0, that is, if it ends above row 0:
				// row -3 with span 3 is kept, while row -3 with span 4 reaches row 0 and is
				// removed.
				if (e.row + e.rowSpan > 0)
					it.remove();
			}
		} finally {
			_lock.unlock();
		}
	}

	public TerminalCell getCell(int targetRow, int column) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// The row bound is cells.length, not rows; any miss returns a new blank cell instead
			// of throwing, so callers never get null.
			if ((targetRow < 0) || (targetRow >= cells.length) || (column < 0) || (column >= columns)) {
				TerminalCell NULL_CELL = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false,
						false, false, null, null, null, false, false, 524287);
				return NULL_CELL;
			}

			return cells[targetRow][column];
		} finally {
			_lock.unlock();
		}
	}

	public void setCell(int targetRow, int column, TerminalCell newState) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// Writes outside the grid are dropped silently.
			if ((targetRow >= 0) && (targetRow < rows) && (column >= 0) && (column < columns)) {
				cells[targetRow][column] = newState;
			}
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Takes no lock. With a positive delta, placements already in the scrollback (row < 0)
	 * short-circuit the test and stay unshifted; every other placement is shifted in place and
	 * removed if isOffscreen says it has left the buffer.
	 */
	public void shiftPlacements(int delta) {
		ArrayList list = placements;
		if (!list.isEmpty()) {
			Iterator it = list.iterator();

			while (it.hasNext()) {
				Placement p = (Placement) it.next();
				if (delta > 0 && p.row < 0 || !isOffscreen(p.row += delta, p.rowSpan)) {
				} else
					it.remove();
			}
		}
	}

	/**
	 * Only placements starting inside startRow..endRow (inclusive) move, and one pushed out of
	 * that band is removed. For example, with band 0..9 and delta -2, row 1 becomes -1 and is
	 * dropped, while row 12 is untouched.
	 */
	public void shiftPlacementsInRange(int startRow, int endRow, int delta) {
		ArrayList list = placements;
		if (!list.isEmpty()) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Placement p = (Placement) it.next();
				if (startRow <= p.row && p.row <= endRow) {
					p.row += delta;
					if (startRow <= p.row && p.row <= endRow) {
					} else
						it.remove();
				}
			}
		}
	}

	public void shiftAllEntries(int delta) {
		// Lower limit: minus the scrollback count on the main screen, 0 on the alternate one.
		// Every placement and entry is shifted, and only those ending at or above this limit are
		// removed; unlike isOffscreen, nothing is dropped for lying below the bottom row.
		int gcursorRow = (altCells != null) ? 0 : -scrollback.count();
		Iterator pIt = placements.iterator();
		while (pIt.hasNext()) {
			Placement p = (Placement) pIt.next();
			p.row += delta;
			if (p.row + p.rowSpan <= gcursorRow)
				pIt.remove();
		}

		Iterator eIt = entries.entrySet().iterator();
		while (eIt.hasNext()) {
			LineEntry e = (LineEntry) ((Map.Entry) eIt.next()).getValue();
			e.row += delta;
			if (e.row + e.rowSpan <= gcursorRow)
				eIt.remove();
		}

	}

	/**
	 * Same rule as shiftPlacements, applied to line entries: positive deltas leave scrollback
	 * entries in place, and shifted entries that become offscreen are removed.
	 */
	public void shiftEntriesDown(int delta) {
		LinkedHashMap map = entries;
		if (!map.isEmpty()) {
			Iterator it = map.entrySet().iterator();
			while (it.hasNext()) {
				LineEntry e = (LineEntry) ((Map.Entry) it.next()).getValue();
				if (delta > 0 && e.row < 0) {
				} else {
					e.row += delta;
					if (isOffscreen(e.row, e.rowSpan))
						it.remove();
				}
			}
		}
	}

	/**
	 * Band move for line entries that mirrors shiftPlacementsInRange: entries inside
	 * startRow..endRow shift, and are removed if they leave the band.
	 */
	public void moveEntriesInRange(int startRow, int endRow, int delta) {
		LinkedHashMap map = entries;
		if (!map.isEmpty()) {
			Iterator it = map.entrySet().iterator();
			while (it.hasNext()) {
				LineEntry e = (LineEntry) ((Map.Entry) it.next()).getValue();
				if (startRow <= e.row && e.row <= endRow) {
					e.row += delta;
					if (startRow <= e.row && e.row <= endRow) {
					} else
						it.remove();
				}
			}
		}
	}

	/**
	 * The fence orders the store to tag.owner before the later stores that hand the tag to
	 * removeMatching.
	 */
	public void removeOutOfBounds() {
		ArrayList list = placements;
		EntryTag tag = new EntryTag(16);
		tag.owner = this;
		VarHandle.storeStoreFence();
		CollectionEdits.removeMatching(list, tag);
		Iterator it = entries.entrySet().iterator();
		while (it.hasNext()) {
			LineEntry e = (LineEntry) ((Map.Entry) it.next()).getValue();
			if (isOffscreen(e.row, e.rowSpan))
				it.remove();
		}

	}

	/**
	 * Plain read with no lock, unlike getScrollbackSize.
	 */
	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}

	/**
	 * Reports 0 on the alternate screen, even though the scrollback deque keeps its rows.
	 */
	public int getScrollbackSize() {
		Lock _lock = lock;
		_lock.lock();
		try {
			return altCells != null ? 0 : scrollback.count();
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Offscreen means starting at or below the bottom row, or ending at or above the scrollback
	 * top. With rows 24 and 100 scrollback rows, row 24 is offscreen, row -101 with span 1 ends at
	 * -100 and is offscreen, and row -100 with span 1 stays.
	 */
	public boolean isOffscreen(int eRow, int eHeight) {
		if (eRow >= rows)
			return true;
		int top = (altCells != null) ? 0 : -scrollback.count();
		return eRow + eHeight <= top;
	}

	public void addPlacement(ExecutionResult graphic, int row, int column, int height) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// Only rows currently on screen accept a placement. A height below 1 is stored as 1,
			// and the cell width and height start at 0.
			if (row >= 0 && row < rows) {
				ArrayList list = placements;
				int safeHeight = height >= 1 ? height : 1;
				Placement p = new Placement();
				p.row = row;
				p.column = column;
				p.data = graphic;
				p.rowSpan = safeHeight;
				p.cellWidth = 0.0F;
				p.cellHeight = 0.0F;
				VarHandle.storeStoreFence();
				list.add(p);
			}
		} finally {
			_lock.unlock();
		}
	}

	public void removeMarker(int row) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// Markers are keyed by the boxed row number.
			markers.remove(Integer.valueOf(row));
		} finally {
			_lock.unlock();
		}
	}

	public boolean isAlternateScreen() {
		ReentrantLock _lock = lock;
		_lock.lock();

		boolean result;
		try {
			result = altCells != null;
		} finally {
			_lock.unlock();
		}

		return result;
	}

	/**
	 * Empties only the line entries and the id-keyed tables; cells, scrollback, placements,
	 * markers, sizeOverrides and the colour maps stay as they are.
	 */
	public void clear() {
		Lock _lock = lock;
		_lock.lock();
		try {
			entries.clear();
			attachments.clear();
			segmentsByRow.clear();
			segmentStates.clear();
			cellSizes.clear();
			lineWidths.clear();
		} finally {
			_lock.unlock();
		}

	}

	public TerminalCell getCellWithScrollback(int displayRow, int column, int scrollOffset) {
		BoundedDeque scrollback = this.scrollback;
		TerminalCell result;
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// A zero or negative offset, or the alternate screen, reads the live grid directly.
			if (scrollOffset <= 0 || altCells != null) {
				return getCell(displayRow, column);
			}

			int clampedOffset = scrollOffset;
			int total = scrollback.size;
			// The offset is capped at the scrollback size, so with 100 stored rows an offset of
			// 150 acts as 100.
			clampedOffset = Math.min(clampedOffset, total);
			if (displayRow < clampedOffset) {
				// The top clampedOffset display rows come from the end of the scrollback. With
				// size 100 and offset 5, display row 2 maps to scrollback index 97 and display row
				// 7 maps to grid row 2.
				int scrollbackIndex = total - clampedOffset + displayRow;
				TerminalCell[] scrollbackRow = (TerminalCell[]) ListUtil.get(scrollbackIndex, scrollback);
				if (scrollbackRow != null) {
					TerminalCell[] terminalRow = scrollbackRow;
					// A missing scrollback row, or a column past that row's length, yields a fresh
					// blank cell.
					TerminalCell ec = (TerminalCell) ArrayOps.getOrNull(column, terminalRow);
					if (ec != null) {
						result = ec;
					} else {
						result = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false,
								null, null, null, false, false, 524287);
					}
				} else {
					result = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false, false,
							null, null, null, false, false, 524287);
				}
			} else {
				int bufferRow = displayRow - clampedOffset;
				result = getCell(bufferRow, column);
			}
		} finally {
			_lock.unlock();
		}

		return result;
	}

	public void addSegment(int cellId, AnimationFrame seg) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// Frames are accepted only for ids that already have an attachment; other calls do
			// nothing.
			if (attachments.containsKey(cellId)) {
				Object listObj = segmentsByRow.get(cellId);
				if (listObj == null) {
					listObj = new ArrayList();
					segmentsByRow.put(cellId, (List) listObj);
				}

				List list = (List) listObj;
				Iterator it = list.iterator();

				// Index of the segment with the same id, or -1
				int i = 0;
				while (true) {
					if (!it.hasNext()) {
						i = -1;
						break;
					}
					AnimationFrame segment = (AnimationFrame) it.next();
					if (segment.number == seg.number)
						break;
					i++;
				}

				// A frame with the same number is replaced in its position, so the order of frames
				// stays stable; new numbers are appended.
				if (i >= 0) {
					list.set(i, seg);
				} else {
					list.add(seg);
				}

				// Creates a SegmentState the first time an id receives a frame; existing states
				// are kept.
				if (segmentStates.get(cellId) == null) {
					segmentStates.put(cellId, new SegmentState());
				}

			}
		} finally {
			_lock.unlock();
		}
	}

	public Integer getLineWidth(int row) {
		Lock _lock = lock;
		_lock.lock();
		try {
			// Returns null when no width is recorded for the row.
			return (Integer) lineWidths.get(row);
		} finally {
			_lock.unlock();
		}
	}

	public void setCellSize(int cellId, int column, int width, int height) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// The column is masked to 32 bits so a negative value cannot sign-extend into the id
			// half. For id 5 and column 3 the key is (5 << 32) | 3. Widths and heights below 1 are
			// stored as 1.
			if (attachments.containsKey(cellId))
				cellSizes.put(((long) cellId << 32) | ((long) column & 0xFFFFFFFFL), new CellSize(width >= 1 ? Integer.valueOf(width) : Integer.valueOf(1), height >= 1 ? Integer.valueOf(height) : Integer.valueOf(1)));
		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Returns null for unknown ids.
	 */
	public Attachment getAttachment(int cellId) {
		Lock _lock = lock;
		_lock.lock();

		Attachment result;
		try {
			result = (Attachment) attachments.get(cellId);
		} finally {
			_lock.unlock();
		}

		return result;
	}

	/**
	 * A null id clears every override, and otherwise only that id's override is removed.
	 */
	public void clearSizeOverrides(Integer cellId) {
		ReentrantLock _lock = lock;
		_lock.lock();
		HashMap sizeOverrides = this.sizeOverrides;

		try {
			if (cellId != null) {
				sizeOverrides.remove(cellId);
			} else {
				sizeOverrides.clear();
			}
		} finally {
			_lock.unlock();
		}
	}

	public void resize(int newWidth, int newHeight) {
		BoundedDeque scrollback = this.scrollback;
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			int oldWidth = columns;
			int trimCount = 0;
			// Rows are cut only on the main screen when shrinking, and only as many as keep the
			// cursor visible. With rows 24, newHeight 20 and cursorRow 22, trimCount is 22 + 1 -
			// 20 = 3; with cursorRow 10 it clamps to 0.
			if (altCells == null && newHeight < rows) {
				trimCount = cursorRow + 1 - newHeight;
				if (trimCount < 0) {
					trimCount = 0;
				}
			}

			// Rows cut off at the top go to the scrollback unless they are empty
			if (trimCount > 0) {
				TerminalCell blankCell = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false,
						false, false, null, null, null, false, false, 524287);
				boolean allBlank = true;
				ArrayList list = placements;
				if (list == null || !list.isEmpty()) {
					Iterator it = list.iterator();
					while (true) {
						if (!it.hasNext()) {
							break;
						}
						Object obj = it.next();
						Placement plc = (Placement) obj;
						int py = plc.row;
						// A placement that starts in the cut rows and still ends below the
						// scrollback top counts as content, so the rows are pushed even if their
						// cells are blank.
						if (py < trimCount && py + plc.rowSpan > -scrollback.size) {
							allBlank = false;
							break;
						}
					}
				}

				if (allBlank) {
					Collection values = entries.values();
					Iterator entryIt = values.iterator();
					while (true) {
						if (!entryIt.hasNext()) {
							break;
						}
						LineEntry e = (LineEntry) entryIt.next();
						int ey = e.row;
						if (ey < trimCount) {
							int eh = e.rowSpan;
							if (ey + eh > -scrollback.size) {
								allBlank = false;
								break;
							}
						}
					}
				}

				// Checks the cells of the cut rows against a blank cell, stopping at the first
				// difference.
				if (allBlank) {
					IntRangeIterator rowIt = (IntRangeIterator) MathUtils.range(0, trimCount).iterator();
					while (true) {
						if (!rowIt.hasNext) {
							break;
						}
						int rowIdx = rowIt.nextInt();
						TerminalCell[] row = cells[rowIdx];

						for (TerminalCell cell : row) {
							if (!CellUtil.equalCells(cell, blankCell)) {
								allBlank = false;
								break;
							}
						}
						if (!allBlank) {
							break;
						}
					}
				}

				if (!allBlank) {
					// Row arrays are appended by reference in top-to-bottom order, and the oldest
					// rows are dropped once the deque exceeds 10000.
					for (int i = 0; i < trimCount; i++) {
						TerminalCell[] rowCopy = cells[i];
						scrollback.addLast(rowCopy);
					}

					while (scrollback.size > 10000) {
						scrollback.removeFirst();
					}
				}
			}

			// Must run before rows is updated, because copyGridRows compares source rows against
			// the old height in this.rows.
			TerminalCell[][] newCells = copyGridRows(newHeight, trimCount, this, newWidth, cells);
			cells = newCells;

			if (altCells != null) {
				altCells = newCells;
			}

			int trimCount2 = 0;
			// Repeats the trim for the saved grid, using savedRow in place of the cursor; its cut
			// rows go to the same scrollback.
			if (savedCells != null && newHeight < rows) {
				trimCount2 = savedRow + 1 - newHeight;
				if (trimCount2 < 0) {
					trimCount2 = 0;
				}
			}

			if (trimCount2 > 0) {
				TerminalCell[][] cellsToTrim = savedCells;
				TerminalCell blankCell2 = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false,
						false, false, null, null, null, false, false, 524287);
				boolean allBlank2 = true;
				IntRangeIterator rowIt2 = (IntRangeIterator) MathUtils.range(0, trimCount2).iterator();

				while (true) {
					if (!rowIt2.hasNext) {
						break;
					}
					int rowIdx2 = rowIt2.nextInt();
					TerminalCell[] row2 = cellsToTrim[rowIdx2];

					for (TerminalCell cell2 : row2) {
						if (!CellUtil.equalCells(cell2, blankCell2)) {
							allBlank2 = false;
							break;
						}
					}
					if (!allBlank2) {
						break;
					}
				}

				if (!allBlank2) {
					for (int j = 0; j < trimCount2; j++) {
						TerminalCell[] rowCopy2 = cellsToTrim[j];
						scrollback.addLast(rowCopy2);
					}

					while (scrollback.size > 10000) {
						scrollback.removeFirst();
					}
				}
			}

			TerminalCell[][] newSavedCells;
			if (savedCells != null) {
				// copyGridRowsAt starts from trimCount2 here, because savedCells is still non-null
				// at this point.
				newSavedCells = copyGridRowsAt(newHeight, this, trimCount2, trimCount, newWidth, savedCells);
			} else {
				newSavedCells = null;
			}

			savedCells = newSavedCells;

			// The geometry changes only after both grids are rebuilt. shiftAllEntries then sees
			// the new scrollback count, which includes any rows just pushed.
			columns = newWidth;
			rows = newHeight;

			shiftAllEntries(-trimCount);

			// Cut rows move the cursor up by trimCount. In the example above, cursor row 22
			// becomes 19, the last row of the 20-row grid.
			cursorRow = MathUtils.clamp(cursorRow - trimCount, 0, rows - 1);
			cursorColumn = MathUtils.clamp(cursorColumn, 0, columns - 1);

			if (trimCount > 0) {
				savedRow = MathUtils.clamp(savedRow - trimCount, 0, rows - 1);
			}

			if (savedCells != null) {
				savedRow = MathUtils.clamp(savedRow - trimCount2, 0, rows - 1);
				savedColumn = MathUtils.clamp(savedColumn, 0, columns - 1);
			}

			// colShift drops by trimCount, rowShift and scrollShift rise by it, and a width change
			// sets columnsChanged.
			colShift += -0 - trimCount;
			if (trimCount != 0)
				rowShift += trimCount;
			if (trimCount > 0)
				scrollShift += trimCount;
			if (newWidth != oldWidth)
				columnsChanged = true;
		} finally {
			_lock.unlock();
		}
	}

	public String toText(int row, int scrollbackOffset) {
		Lock _lock = lock;
		_lock.lock();

		String result;
		try {
			// Appends the ch of every column, reading through getCellWithScrollback so that the
			// offset view applies; the lock is reentrant, so the nested calls do not block.
			StringBuilder sb = new StringBuilder(columns);

			int width = columns;
			for (int i = 0; i < width; i++) {
				TerminalCell columnCell = getCellWithScrollback(row, i, scrollbackOffset);
				sb.append(columnCell.ch);
			}

			result = sb.toString();
		} finally {
			_lock.unlock();
		}

		return result;
	}

	/**
	 * Removes the line entries matching every non-null filter. When both x and
	 * y are given, only entries whose area covers that point are removed. With
	 * freeImages, ids no longer used by any entry lose their attachment and
	 * segments. Id and group filters also drop the matching cell sizes.
	 */
	public static void removeCellsMatching$default(GridBuffer $this, Integer id, Integer group, Integer stride, Integer padding, Integer radius, Integer id_min, Integer id_max, Integer x, Integer y, boolean freeImages, int mask) {
		// Each set bit in mask nulls one filter, from bit 1 for id up to bit 256 for y; freeImages
		// is not affected by mask.
		if ((mask & 1) != 0)
			id = null;
		if ((mask & 2) != 0)
			group = null;
		if ((mask & 4) != 0)
			stride = null;
		if ((mask & 8) != 0)
			padding = null;
		if ((mask & 16) != 0)
			radius = null;
		if ((mask & 32) != 0)
			id_min = null;
		if ((mask & 64) != 0)
			id_max = null;
		if ((mask & 128) != 0)
			x = null;
		if ((mask & 256) != 0)
			y = null;
		LinkedHashMap map = $this.entries;
		ReentrantLock _lock = $this.lock;
		_lock.lock();
		try {
			Iterator it = map.entrySet().iterator();
			HashSet removedIds = new HashSet();
			while (it.hasNext()) {
				LineEntry e = (LineEntry) ((Map.Entry) it.next()).getValue();
				int h = e.column;
				int cell = e.imageId;
				// An entry is skipped as soon as any non-null filter disagrees, and only entries
				// passing them all reach the area test.
				if (id != null && cell != id.intValue() || group != null && e.placementId != group.intValue()
						|| stride != null && e.row != stride.intValue()
						|| padding != null && h != padding.intValue()
						|| radius != null && e.zIndex != radius.intValue()
						|| id_min != null && cell < id_min.intValue()
						|| id_max != null && cell > id_max.intValue()) {
				} else {
					if (x != null && y != null) {
						int fx = e.columns;
						// Entries with a width or height below 1 are treated as 1 cell for the
						// area test.
						if (fx < 1)
							fx = 1;
						int fy = e.rowSpan;
						if (fy < 1)
							fy = 1;
						int startY = e.row;
						IndexRange range = MathUtils.range(startY, startY + fy);
						int xValue = x.intValue();
						// x is tested against the rows the entry spans and y against its columns,
						// with range.end included.
						boolean contains = range.start <= xValue && xValue <= range.end;
						if (!contains)
							continue;
						IndexRange range2 = MathUtils.range(h, h + fx);
						int yValue = y.intValue();
						boolean contains2 = range2.start <= yValue && yValue <= range2.end;
						if (!contains2)
							continue;
					}

					// Ids are collected only for entries actually removed, so the freeImages pass
					// checks no others.
					removedIds.add(cell);
					it.remove();
				}
			}

			if (freeImages) {
				Iterator idIt = removedIds.iterator();
				while (idIt.hasNext()) {
					int removedId = ((Number) idIt.next()).intValue();
					Collection values = map.values();
					// An id whose image is still used by a remaining entry keeps its attachment,
					// frames and segment state.
					boolean stillUsed = false;
					Iterator vit = values.iterator();
					while (vit.hasNext()) {
						LineEntry v = (LineEntry) vit.next();
						if (v.imageId == removedId) {
							stillUsed = true;
							break;
						}
					}
					if (stillUsed)
						continue;
					$this.attachments.remove(Integer.valueOf(removedId));
					$this.segmentsByRow.remove(Integer.valueOf(removedId));
					$this.segmentStates.remove(Integer.valueOf(removedId));
				}
			}

			// Only the id, group and id-range filters touch cellSizes. The high 32 bits of each
			// key give the id and the low 32 bits are compared with group, and a key is removed
			// when it passes every given filter.
			if (id != null || group != null || id_min != null || id_max != null) {
				Iterator sit = $this.cellSizes.keySet().iterator();
				while (sit.hasNext()) {
					long key = ((Number) sit.next()).longValue();
					int entryId = (int) (key >>> 32);
					if (id != null && entryId != id.intValue()) {
					} else if (group != null && ((int) key) != group.intValue()) {
					} else if (id_min != null && entryId < id_min.intValue()) {
					} else if (id_max == null || entryId <= id_max.intValue())
						sit.remove();
				}
			}

		} finally {
			_lock.unlock();
		}
	}

	/**
	 * Copies newRows row references starting at startRow. Source rows past the old height become
	 * blank rows, rows shorter than newWidth are padded with blank cells, and rows at least
	 * newWidth long are reused unchanged.
	 */
	public static TerminalCell[][] copyGridRows(int newRows, int startRow, GridBuffer $this, int newWidth, TerminalCell[][] source) {
		TerminalCell[][] newCells = new TerminalCell[newRows][];

		for (int i = 0; i < newRows; i++) {
			int sourceRow = startRow + i;
			TerminalCell[] newRow;
			if (sourceRow >= $this.rows) {
				TerminalCell[] row = new TerminalCell[newWidth];

				for (int j = 0; j < newWidth; j++) {
					row[j] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false,
							false, null, null, null, false, false, 524287);
				}

				newRow = row;
			} else {
				TerminalCell[] oldRow = source[sourceRow];
				if (oldRow.length < newWidth) {
					TerminalCell[] row2 = new TerminalCell[newWidth];

					for (int j = 0; j < newWidth; j++) {
						row2[j] = j < oldRow.length ? oldRow[j]
								: new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false,
										false, false, null, null, null, false, false, 524287);
					}

					newRow = row2;
				} else {
					newRow = oldRow;
				}
			}

			newCells[i] = newRow;
		}

		return newCells;
	}

	public static TerminalCell[][] copyGridRowsAt(int newRows, GridBuffer $this, int savedOverflow, int overflow, int newWidth, TerminalCell[][] source) {
		TerminalCell[][] newCells = new TerminalCell[newRows][];

		for (int i = 0; i < newRows; i++) {
			// srcBase depends only on whether savedCells is set, not on i, so it is the same on
			// every iteration.
			int srcBase = $this.savedCells != null ? savedOverflow : overflow;
			int sourceRow = srcBase + i;
			TerminalCell[] newRow;
			if (sourceRow >= $this.rows) {
				TerminalCell[] row = new TerminalCell[newWidth];

				for (int j = 0; j < newWidth; j++) {
					row[j] = new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false, false,
							false, null, null, null, false, false, 524287);
				}

				newRow = row;
			} else {
				TerminalCell[] oldRow = source[sourceRow];
				if (oldRow.length < newWidth) {
					TerminalCell[] row2 = new TerminalCell[newWidth];

					for (int j = 0; j < newWidth; j++) {
						row2[j] = j < oldRow.length ? oldRow[j]
								: new TerminalCell(null, 0, 0, false, false, false, false, false, false, false, false,
										false, false, null, null, null, false, false, 524287);
					}

					newRow = row2;
				} else {
					newRow = oldRow;
				}
			}

			newCells[i] = newRow;
		}

		return newCells;
	}

	public void scrollRow(int targetRow, int startCol, int shift, int color) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			if (targetRow >= 0 && targetRow < rows) {
				TerminalCell[] rowRef = cells[targetRow];

				int c;
				// Moves cells right by shift, from the end of the row down to startCol + shift,
				// then fills the vacated start with cells in the given color. With 10 columns,
				// startCol 2 and shift 3, columns 9..5 take 6..2, and columns 4..2 are filled.
				for (c = columns - 1; c - shift >= startCol; c--) {
					rowRef[c] = rowRef[c - shift];
				}

				while (c >= startCol) {
					rowRef[c] = new TerminalCell(null, 0, color, false, false, false, false, false, false, false, false, false,
							false, null, null, null, false, false, 524283);
					c--;
				}
			}
		} finally {
			_lock.unlock();
		}
	}


	// Colour changes made by OSC 4 (palette index -> ARGB) and OSC 10-12 (10 foreground,
	// 11 background, 12 cursor -> ARGB); absent entries keep the theme's colours.
	public HashMap palette = new HashMap();
	public HashMap dynamicColors = new HashMap();

	// OSC 104: null resets every palette entry
	public void resetPaletteColor(Integer index) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			if (index == null) {
				palette.clear();
			} else {
				palette.remove(index);
			}
		} finally {
			_lock.unlock();
		}
	}

	// OSC 110-112
	public void resetDynamicColor(int code) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			dynamicColors.remove(code);
		} finally {
			_lock.unlock();
		}
	}

	// Blanks the rows from row to the bottom (full reset)
	public void clearFromRow(int row) {
		ReentrantLock _lock = lock;
		_lock.lock();
		try {
			// A negative start is raised to 0, and each row is refilled with color 0.
			for (int r = Math.max(row, 0); r < rows; r++) {
				fillRow(r, 0);
			}
		} finally {
			_lock.unlock();
		}
	}

	// The screen was swapped: the rows the renderer keeps from an earlier frame are stale
	public void notifyChanged() {
		// events is volatile, so other threads see the cleared list.
		events = null;
	}

	// Names the emulator and the renderer use for the members above
	public void shiftEntries(int delta) {
		shiftEntriesDown(delta);
	}

	public void shiftEntriesInRange(int startRow, int endRow, int delta) {
		moveEntriesInRange(startRow, endRow, delta);
	}

	public int getScrollbackTop() {
		return getScrollbackSize();
	}

	public int scrollbackSize() {
		return getScrollbackSize();
	}

	public int getRowCount() {
		return getRows();
	}

	public int getColumnCount() {
		return getColumns();
	}

	public TerminalCell cellAt(int targetRow, int column) {
		return getCell(targetRow, column);
	}

	public GraphicsImage getImage(int cellId) {
		// The cast throws ClassCastException if the stored attachment is not a GraphicsImage, and
		// a missing id yields null.
		return (GraphicsImage) getAttachment(cellId);
	}

	public void putFrame(int cellId, AnimationFrame frame) {
		addSegment(cellId, frame);
	}

	public void placeVirtual(int cellId, int placementId, int columns, int rows) {
		// placementId fills the column half of the cellSizes key, and columns and rows become the
		// stored width and height, each at least 1.
		setCellSize(cellId, placementId, columns, rows);
	}

	public Integer imageIdForNumber(int number) {
		// Looks up lineWidths under number, so it returns null when no value is stored.
		return getLineWidth(number);
	}

}
