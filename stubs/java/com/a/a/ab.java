// Stand-in for the JSON library's unchecked parse error (com.a.a.ab, not the real library): thrown by j when the text is not the JSON asked for.
package com.a.a;

public class ab extends RuntimeException {
	public ab(Throwable cause) {
		super(cause);
	}
}
