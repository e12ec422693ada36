/*
 * The actions of a video row's menu, with the word each menu entry shows.
 */
package app.ui.adapter

enum class VideoMenuOption(val label: String) {
    Option_Open("Open"),
    Option_Play("Play"),
    Option_Send("Send"),
    Option_Details("Details"),
    Option_Rename("Rename"),
    Option_Delete("Delete"),
    Option_Buude("Favourite"),
}
