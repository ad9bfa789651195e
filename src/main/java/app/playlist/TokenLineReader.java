/*
 * Supplies lines one at a time, first draining a queue of lines and then reading trimmed,
 * non-blank lines from a BufferedReader. hasNextLine buffers one line in pending, and nextLine
 * returns that line and clears it. Both mode values run identical code.
 */
package app.playlist;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.NoSuchElementException;

public final class TokenLineReader {

  public final BufferedReader reader;
  public final int mode;
  public final ArrayDeque queued;

  /**
   * Holds a line fetched by hasNextLine but not yet returned. Null means nothing is buffered.
   */
  public String pending;

  public TokenLineReader(ArrayDeque queue, BufferedReader reader, int mode)
  {
    this.mode = mode;
    this.queued = queue;
    this.reader = reader;
  }

  /**
   * @return whether there is a next line; queued lines are used first, then non-blank trimmed lines of the reader
   */
  public final boolean hasNextLine()
  	  throws IOException {
    switch (mode) {
      default:
        // A line already buffered makes repeated calls return true without consuming more input.
        if (pending != null) {
        } else {
          ArrayDeque arrayDeque = this.queued;
          if (arrayDeque.isEmpty()) {
            do {
              pending = reader.readLine();
              if (pending == null) {
                return false;
              }
              // Whitespace-only lines are skipped, so "  " trims to empty and the loop reads
              // again. Queued lines are neither trimmed nor skipped.
              this.pending = pending.trim();
            } while (this.pending.isEmpty());
          } else {
            Object pending = arrayDeque.poll();
            // A null element in the queue fails here with NullPointerException.
            pending.getClass();
            this.pending = (String) pending;
          }
        }
        return true;
      case 0:
        if (pending != null) {
        } else {
          ArrayDeque arrayDeque = this.queued;
          if (arrayDeque.isEmpty()) {
            do {
              pending = reader.readLine();
              if (pending == null) {
                return false;
              }
              this.pending = pending.trim();
            } while (this.pending.isEmpty());
          } else {
            Object pending = arrayDeque.poll();
            pending.getClass();
            this.pending = (String) pending;
          }
        }
        return true;
    }
  }

  public final String nextLine()
  	  throws IOException {
    switch (mode) {
      default: {
        // Once both the queue and the reader are exhausted, this throws NoSuchElementException.
        if (!hasNextLine()) {
          throw new NoSuchElementException();
        }
        String pending = this.pending;
        this.pending = null;
        return pending;
      }
      case 0: {
        if (!hasNextLine()) {
          throw new NoSuchElementException();
        }
        String pending = this.pending;
        this.pending = null;
        return pending;
      }
    }
  }
}
