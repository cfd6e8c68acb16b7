package app.quiz;

public class ImageQuizGame extends androidx.fragment.app.r_2 {
}
