package csv;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes CSV lines to a Writer: fields separated by commas, each field quoted with its quotes
 * doubled, each line ended with a newline.
 */
public final class CsvWriter implements Closeable {

	public final Writer writer;

	public CsvWriter(Writer writer) {
		this.writer = writer;
	}

	/**
	 * Builds the line in the given buffer, then writes it; a null field is left empty.
	 */
	public final void writeNext(String[] line, StringBuilder builder) throws IOException {
		for (int i = 0; i < line.length; i++) {
			if (i > 0) {
				builder.append(',');
			}
			if (line[i] != null) {
				builder.append('"').append(line[i].replace("\"", "\"\"")).append('"');
			}
		}
		builder.append('\n');
		writer.write(builder.toString());
	}

	/**
	 * The short name the library export writes its lines under.
	 */
	public final void a(String[] line, StringBuilder builder) throws IOException {
		writeNext(line, builder);
	}

	@Override
	public final void close() throws IOException {
		writer.flush();
		writer.close();
	}
}
