package app.core;

import java.io.Serializable;

/**
 * Extra data a caller attaches to a scene; passed through to the scene's page.
 */
public class SceneItem implements Serializable {
}
