// Stand-in for the server's internals: a chat component, made from its JSON by the nested ChatSerializer.
package net.minecraft.server.v1_12_R1;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public interface IChatBaseComponent {
	/** The component's own text. */
	String getText();

	class ChatSerializer {
		/** The component that the JSON describes; its "text" is the text. */
		public static IChatBaseComponent a(String json) {
			try {
				Object text = ((JSONObject) new JSONParser().parse(json)).get("text");
				return () -> String.valueOf(text);
			} catch (ParseException | ClassCastException e) {
				throw new IllegalArgumentException("Not a chat component: " + json, e);
			}
		}
	}
}
