// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.protobuf.rendering;

public class Rendering {
    public static class Image {
        public static class ScaleType {
        }
    }
    public static class Phase {
        public static class Event {
            public static class EventName {
            }
            public static class Task {
                public static class TaskName {
                }
            }
        }
        public static class ViewComponent {
            public static class ViewComponentType {
            }
        }
    }
}
