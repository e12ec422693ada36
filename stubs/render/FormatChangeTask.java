// Stand-in for a renamed library internal (not served here).
package render;

public class FormatChangeTask {
    public render.FormatChangeTask.Renderer renderer;
    public static class Renderer {
        public render.FormatChangeTask.Output output;
    }
    public static class Output {
        public Object collector;
    }
}
