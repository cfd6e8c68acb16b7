package app.quiz;

public class QuizGameActivity extends androidx.fragment.app.r_2 {
}
